/*
 * Realm-persisted, serializable image that implements ApiImage, with type and url read by Gson.
 */
package lt.garlenor.vat.model.`object`

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.UUID

open class Image : RealmObject(), ApiImage, Serializable {
    /**
     * Defaults to a random UUID, so each new instance gets its own primary key.
     */
    @Index
    @PrimaryKey
    override var id: String = UUID.randomUUID().toString()
    @SerializedName("type")
    override var type: String = ""
    @SerializedName("url")
    override var url: String = ""
}
