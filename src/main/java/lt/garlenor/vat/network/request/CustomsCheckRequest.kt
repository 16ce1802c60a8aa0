/*
 * Bundles the flight, passenger name, departure time and receipt number for a customs check with
 * the time the app received them; all are plain strings, so callers set any date format.
 */
package lt.garlenor.vat.network.request

import com.google.gson.annotations.SerializedName

data class CustomsCheckRequest(
    @SerializedName("flight_number")
    val flightNumber: String,
    @SerializedName("passenger_first_name")
    val passengerFirstName: String,
    @SerializedName("passenger_last_name")
    val passengerLastName: String,
    @SerializedName("departure_datetime")
    val departureDateTime: String,
    @SerializedName("receipt_number")
    val receiptNumber: String,
    @SerializedName("app_received_information_at")
    val infoReceived: String
)
