/*
 * Gson-mapped currency with its code, name and symbol.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("symbol")
    val symbol: String
) {
    /**
     * Shows the name and then the symbol in parentheses, so Euro and € give Euro (€).
     */
    override fun toString(): String {
        return "$name ($symbol)"
    }
}
