/*
 * Stores one refund range as a Realm object with a lower bound, an optional upper bound, a
 * commission and a full-refund flag, all read from JSON by Gson.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class RefundRange(
        @PrimaryKey @Index var id: String = UUID.randomUUID().toString(),
        @SerializedName("from") var from: Double = 0.0,
        @SerializedName("to") var to: Double? = 0.00,
        @SerializedName("commission") var commission: Double = 0.0,
        @SerializedName("is_full_refund") var isFullRefund: Boolean = false
) : RealmObject()
