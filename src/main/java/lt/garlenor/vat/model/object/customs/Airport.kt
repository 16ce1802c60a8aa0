/*
 * Realm-persisted airport that Gson fills from the @SerializedName keys; id is the primary key and
 * customs links its Customs records.
 */
package lt.garlenor.vat.model.`object`.customs

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.io.Serializable

/**
 * Open with a default for every property, as Realm needs subclassable models with a no-arg
 * constructor.
 */
open class Airport : RealmObject(), Serializable {

    @PrimaryKey
    @Index
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("iata")
    var iata: String = ""

    @SerializedName("icao")
    var icao: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("country_code")
    var countryCode: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("customs")
    var customs = RealmList<Customs>()
}
