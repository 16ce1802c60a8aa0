package lt.garlenor.vat.event

/**
 * Posted when the contact form could not be sent.
 */
class ContactFormSendErrorEvent
