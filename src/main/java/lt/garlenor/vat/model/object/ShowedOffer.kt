/*
 * Persists, in Realm, the id of an offer that was shown, along with the date it was shown.
 */
package lt.garlenor.vat.model.`object`

import io.realm.RealmObject

import lt.garlenor.vat.Config
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

open class ShowedOffer : RealmObject {
    var id: String
    var date: String

    /**
     * Realm requires a no-argument constructor.
     */
    constructor() {
        id = ""
        date = ""
    }

    constructor(offer: ShopOffer) : this() {
        id = offer.offerId
        // Stored as text in Config.DATE_FORMAT.
        date = Utils.formatDate(DateTime.now(), Config.DATE_FORMAT)
    }
}
