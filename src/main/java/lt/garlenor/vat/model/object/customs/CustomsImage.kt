/*
 * Realm-persisted image record that Gson fills from JSON and that exposes its id, type and url
 * through ApiImage.
 */
package lt.garlenor.vat.model.`object`.customs

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.io.Serializable

import lt.garlenor.vat.model.`object`.ApiImage

open class CustomsImage : RealmObject(), ApiImage, Serializable {

    /**
     * A String key here, unlike the Int ids of Airport and Customs.
     */
    @PrimaryKey
    @Index
    @SerializedName("id")
    override var id: String = ""

    @SerializedName("type")
    override var type: String = ""

    @SerializedName("url")
    override var url: String = ""
}
