package lt.garlenor.vat.event

/**
 * Posted when the profile update was saved.
 */
class ProfileUpdateSuccessEvent
