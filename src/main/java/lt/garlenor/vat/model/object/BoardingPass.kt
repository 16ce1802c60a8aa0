/*
 * Serializable boarding pass details, with every field defaulted; flightDate defaults to the
 * moment of construction.
 */
package lt.garlenor.vat.model.`object`

import java.io.Serializable
import org.joda.time.DateTime

data class BoardingPass(
    val firstName: String = "",
    val lastName: String = "",
    val flightNumber: String = "",
    val flightDate: DateTime = DateTime()
) : Serializable
