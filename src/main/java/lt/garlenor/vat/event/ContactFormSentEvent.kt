package lt.garlenor.vat.event

/**
 * Posted when the contact form was sent.
 */
class ContactFormSentEvent
