/*
 * Stores and reads map shops, their offers and a log of shown offers in the default Realm
 * database. Each function opens its own Realm instance and closes it through use. Results are
 * returned as detached copies made with copyFromRealm, so callers can still use them after the
 * Realm is closed. saveLocatorShops replaces every shop-related object in a single transaction,
 * then records the update time in Preferences. Shown offers are counted per day by matching their
 * date field against today's date formatted with Config.DATE_FORMAT.
 */
package lt.garlenor.vat.db

import android.content.Context

import io.realm.Realm

import kotlin.io.use

import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.model.`object`.ShopGoogleData
import lt.garlenor.vat.model.`object`.ShopOffer
import lt.garlenor.vat.model.`object`.ShopWorkingHours
import lt.garlenor.vat.model.`object`.ShowedOffer
import lt.garlenor.vat.utils.Lg
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

object ShopsDB {

    /**
     * Writes to local db.
     */
    fun saveLocatorShops(context: Context, shops: List<MapShop>?) {
        // A null list only logs a message, leaving the stored shops and the last update time
        // untouched.
        if (shops != null) {
            Realm.getDefaultInstance().use {
                // Clearing and inserting share one transaction, so if the insert throws, the
                // transaction is cancelled and the deletions are undone too.
                it.executeTransaction { r ->
                    // clear all offers and shops
                    clearShops(r)

                    // add new ones
                    r.copyToRealmOrUpdate(shops.filterNotNull())
                }
            }
            // The update time is stored after the transaction, so it is set even for an empty
            // list but not for a failed write.
            Preferences.setLastShopUpdate(context, System.currentTimeMillis())
        } else {
            Lg.d("Shop list is null!")
        }
    }

    fun getLocatorShops(): List<MapShop> {
        Realm.getDefaultInstance().use {
            return it.copyFromRealm(it.where(MapShop::class.java).findAll())
        }
    }

    fun getOffer(offerId: String): ShopOffer? {
        Realm.getDefaultInstance().use { realm ->
            realm.where(ShopOffer::class.java).equalTo("offerId", offerId).findFirst()?.let {
                return realm.copyFromRealm(it)
            }
            return null
        }
    }

    fun getShop(shopId: Int): MapShop? {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MapShop::class.java).equalTo("id", shopId).findFirst()?.let {
                return realm.copyFromRealm(it)
            }
            return null
        }
    }

    fun setOfferAsShown(offer: ShopOffer) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { r ->
                r.copyToRealm(ShowedOffer(offer))
            }
        }
    }

    fun getShowedOffers(): List<ShowedOffer> {
        Realm.getDefaultInstance().use { it ->
            return it.copyFromRealm(it.where(ShowedOffer::class.java).findAll())
        }
    }

    fun getShowedTodayCount(): Int {
        // Only records whose date string exactly equals this formatted value are counted.
        val dateString = Utils.formatDate(DateTime.now(), Config.DATE_FORMAT)
        Realm.getDefaultInstance().use { it ->
            return it.where(ShowedOffer::class.java).equalTo("date", dateString)
                .findAll().size
        }
    }

    fun hasShops(): Boolean {
        Realm.getDefaultInstance().use {
            // count() gets the number of rows without copying any objects out of the Realm.
            return it.where(MapShop::class.java).count() > 0
        }
    }

    fun clearShowedOffers() {
        Realm.getDefaultInstance().use {
            it.executeTransaction { r ->
                r.where(ShowedOffer::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * This must run inside a write transaction, as saveLocatorShops does. ShowedOffer records are
     * not deleted.
     */
    private fun clearShops(realm: Realm) {
        realm.where(ShopOffer::class.java).findAll().deleteAllFromRealm()
        realm.where(MapShop::class.java).findAll().deleteAllFromRealm()
        realm.where(ShopGoogleData::class.java).findAll().deleteAllFromRealm()
        realm.where(ShopWorkingHours::class.java).findAll().deleteAllFromRealm()
    }
}
