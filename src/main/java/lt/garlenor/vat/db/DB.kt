/*
 * Stores Receipt objects in Realm as Gson JSON inside ReceiptObject rows keyed by receipt id.
 * saveReceipts serializes and upserts them, getReceipts parses them back, and clear deletes every
 * row.
 */
package lt.garlenor.vat.db

import com.google.gson.Gson

import io.realm.Realm

import kotlin.io.use

import lt.garlenor.vat.model.`object`.Receipt

object DB {

    fun saveReceipts(receipts: List<Receipt>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val gson = Gson()
                val receiptObjects = receipts.map {
                    ReceiptObject(it.id, it.number, gson.toJson(it))
                }
                // Rows are matched on the id primary key, so saving a receipt whose id already
                // exists replaces that row.
                realm.copyToRealmOrUpdate(receiptObjects)
            }
        }
    }

    fun getReceipts(): List<Receipt> {
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(ReceiptObject::class.java).findAll()
            val gson = Gson()
            // map builds a plain list before use closes the realm, so the returned receipts do not
            // depend on it.
            return query.map { gson.fromJson(it.data, Receipt::class.java) }
        }
    }

    fun clear() {
        Realm.getDefaultInstance().use {
            it.executeTransaction {
                it.where(ReceiptObject::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

}
