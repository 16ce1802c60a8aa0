/*
 * Realm-persisted customs point that Gson fills from JSON, holding contact text, coordinates and
 * linked CustomsImage records keyed by id.
 */
package lt.garlenor.vat.model.`object`.customs

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class Customs : RealmObject(), Serializable {

    @PrimaryKey
    @Index
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String = ""

    /**
     * Nullable, unlike title, so a JSON null is kept; the empty default stays when the key is
     * absent.
     */
    @SerializedName("phone")
    var phone: String? = ""

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("information")
    var information: String? = ""

    @SerializedName("images")
    var images = RealmList<CustomsImage>()
}
