/*
 * Checks that DB.saveReceipts and getReceipts keep receipts by id: Gson builds receipts from JSON,
 * two batches are saved, and the rows are read back.
 */
package lt.garlenor.vat.db

import com.google.gson.Gson
import lt.garlenor.vat.model.`object`.Receipt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBTest {

    private fun receipt(id: Int, number: String): Receipt =
        Gson().fromJson("""{"id":$id,"number":"$number"}""", Receipt::class.java)

    @Test
    fun savedReceiptsComeBackAndAReceiptWithTheSameIdReplacesTheOldOne() {
        DB.saveReceipts(listOf(receipt(1, "A-1"), receipt(2, "A-2")))
        DB.saveReceipts(listOf(receipt(1, "B-1")))

        // After id 1 is saved again as B-1, exactly two rows remain, so the second save replaced
        // id 1 and left id 2 in place. Sorting by id means only content is checked, not read
        // order.
        assertEquals(listOf(1 to "B-1", 2 to "A-2"), DB.getReceipts().map { it.id to it.number }.sortedBy { it.first })
    }
}
