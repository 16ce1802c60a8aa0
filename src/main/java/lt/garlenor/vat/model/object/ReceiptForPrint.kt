/*
 * A Serializable receipt, mapped from JSON, that holds the data needed to print it. Equality and
 * hashing use only number, so receipts with the same number count as equal even when their
 * amounts, shop or settings differ.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class ReceiptForPrint(
        @SerializedName("purchase_amount")
        var purchaseAmount: BigDecimal,
        @SerializedName("refund_amount")
        var refundAmount: BigDecimal,

        @SerializedName("shop_receipt_number")
        var shopReceiptNumber: String,
        @SerializedName("number")
        val number: Int,
        @SerializedName("setting")
        val setting: Setting,
        @SerializedName("currency")
        val currency: String,

        @SerializedName("shop_name")
        val shopName: String,
        @SerializedName("shop_address")
        val shopAddress: String,
        @SerializedName("shop_address_city")
        val shopAddressCity: String
) : Serializable {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Compares runtime classes, so a subclass instance never equals a ReceiptForPrint.
                if (other?.javaClass != javaClass) return false

                other as ReceiptForPrint

                if (number != other.number) return false

                return true
        }

        override fun hashCode(): Int {
                // Matches equals, which compares only number, so equal receipts always share a
                // hash code.
                return number.hashCode()
        }

}
