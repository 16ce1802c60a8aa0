package lt.garlenor.vat

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Realm schema migration. VERSION is the schema the model classes describe; raise it with every
 * change to a stored class and add the steps from the older versions here.
 */
class Migration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Everything stored is a cache of server data (receipts, shops, airports) or the offers
        // shown today, so rows from before the first versioned schema are dropped and loaded again.
        if (oldVersion < VERSION) {
            realm.deleteAll()
        }
    }

    companion object {
        const val VERSION = 1L
    }
}
