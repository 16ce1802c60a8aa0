/*
 * Realm row holding one receipt's JSON under its id and number.
 */
package lt.garlenor.vat.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReceiptObject(
        @PrimaryKey
        var id: Int = 0,
        var number: String = "",
        var data: String = ""
): RealmObject()
