/*
 * Builds a profile update body from a User, reusing UpdateClientRequest through a typealias.
 */
package lt.garlenor.vat.model.request

import lt.garlenor.vat.model.`object`.User

/**
 * The Retrofit profile update sends the same body as the OkHttp one.
 */
typealias UpdateUserRequest = UpdateClientRequest

/**
 * Each call creates a fresh request and copies the user's profile, bank and payout fields into it.
 * Three fields are renamed or derived on the way: swift takes swiftCode, while bankCountryCode and
 * nationality come from User methods rather than from plain properties. Any field later added to
 * UpdateClientRequest must be copied here, or it goes out with its default value.
 */
fun User.getUpdateRequest(): UpdateUserRequest {
    val request = UpdateUserRequest()
    request.passportNumber = this.passportNumber
    request.firstName = this.firstName
    request.lastName = this.lastName
    request.address = this.address
    request.email = this.email
    request.postalCode = this.postalCode
    request.countryCode = this.countryCode
    request.phone = this.phone
    request.city = this.city
    request.bankAccountNumber = this.bankAccountNumber
    request.swift = this.swiftCode
    request.beneficiary = this.beneficiary
    request.bankCountryCode = this.getBankCountryCode()
    request.bankName = this.bankName
    request.weChatPaymentId = this.weChatPaymentId
    request.nationality = this.getNationalityCountryCode()
    request.partnerCode = this.partnerCode
    request.currency = this.currency
    return request
}
