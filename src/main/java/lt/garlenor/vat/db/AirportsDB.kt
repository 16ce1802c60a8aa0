/*
 * Caches the airport list in the default Realm. saveAirports replaces all airport, customs and
 * image rows in one transaction and then records the update time in Preferences. getAirports
 * returns detached copies, and hasAirports reports whether any airport row exists. Each method
 * opens its own Realm instance and closes it through use.
 */
package lt.garlenor.vat.db

import android.content.Context

import io.realm.Realm

import kotlin.io.use

import lt.garlenor.vat.Preferences
import lt.garlenor.vat.model.`object`.customs.Airport
import lt.garlenor.vat.model.`object`.customs.Customs
import lt.garlenor.vat.model.`object`.customs.CustomsImage

object AirportsDB {

    /**
     * Save airports, clearing old airport and customs data
     */
    fun saveAirports(context: Context, airports: List<Airport>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                clearAirports(realm)
                // Because the clear runs first in the same transaction, rows absent from the new
                // list do not survive.
                realm.copyToRealmOrUpdate(airports)
            }
        }
        // The timestamp is stored after the write, so it does not change if the transaction throws.
        Preferences.setLastCustomsUpdate(context, System.currentTimeMillis())
    }

    fun getAirports(): List<Airport>  {
        var result = listOf<Airport>()
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(Airport::class.java)
            // copyFromRealm detaches the objects, so they stay usable after use closes the realm.
            result = realm.copyFromRealm(query.findAll())
        }
        return result
    }

    fun hasAirports(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            return (realm.where(Airport::class.java).count() > 0)
        }
    }

    /**
     * Must be called inside a transaction, as saveAirports does. It deletes every CustomsImage,
     * Customs and Airport row.
     */
    private fun clearAirports(realm: Realm) {
        realm.where(CustomsImage::class.java).findAll().deleteAllFromRealm()
        realm.where(Customs::class.java).findAll().deleteAllFromRealm()
        realm.where(Airport::class.java).findAll().deleteAllFromRealm()
    }

}
