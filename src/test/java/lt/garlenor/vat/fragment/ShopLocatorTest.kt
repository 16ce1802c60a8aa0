/*
 * Robolectric tests of the shop locator reached from the user area. openShopLocator fixes the
 * location in Vilnius, signs in a seeded client, taps the locator button and waits for three bound
 * rows. rows and names read the bound rows' views, and find walks the fragment tree for a fragment
 * type. The first test checks order, caching, text search, a tag filter from the filter dialog,
 * the shop's detail screen, and that the gallery and refund table accept their data again. The
 * second checks a non-partner's suggestion dialog and splash links with a shop id: a known id
 * opens that shop, and an unknown one opens the locator with an error toast.
 */
package lt.garlenor.vat.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Places
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.SplashScreenActivity
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.activity.UserSteps.texts
import lt.garlenor.vat.db.ShopsDB
import lt.garlenor.vat.fragment.dialog.NotCcShopDialogFragment
import lt.garlenor.vat.fragment.locator.FilterFragment
import lt.garlenor.vat.fragment.locator.ShopLocatorFragment
import lt.garlenor.vat.widget.Gallery
import lt.garlenor.vat.widget.RefundTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")  // room for every row
class ShopLocatorTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun openShopLocator(): Activity {
        // The location is fixed before the activity starts, so the first list is already ordered
        // from Vilnius.
        Places.fixAt(Places.VILNIUS)
        SignIn.seeded()
        val activity = Backend.start(UserAreaActivity.newInstance(app))
        activity.findViewById<View>(R.id.button3).performClick()
        // The wait is for three bound rows, not just three adapter items, so every row can be
        // clicked and read.
        SignIn.until { rows(activity).size == 3 }
        return activity
    }

    private fun rows(activity: Activity): List<View> {
        // Before the list exists an empty list is returned, so callers can keep waiting.
        val list = activity.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        // Positions without a bound view holder are dropped, so the result can be shorter than
        // itemCount.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * A row's first text is taken as its shop name; first() throws on a row with no text.
     */
    private fun names(activity: Activity) = rows(activity).map { texts(it).first() }

    /**
     * Fragments such as the filter dialog may sit under another fragment, so the search also goes
     * through each fragment's child fragments. The receiver must be a UserAreaActivity or the cast
     * throws, and the failure message names the type waited for.
     */
    private inline fun <reified T : Fragment> Activity.find(): T = Backend.until("no ${T::class.simpleName}") {
        // Depth first: the fragment itself, then each of its descendants.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        (this as UserAreaActivity).supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<T>().firstOrNull()
    }

    @Test
    fun shopLocatorListsSearchesFiltersAndShowsTheShop() {
        val activity = openShopLocator()
        assertEquals(listOf("Amber House", "Gedimino Fashion", "Riga Linen"), names(activity))  // nearest first
        assertEquals(3, ShopsDB.getLocatorShops().size)  // cached

        activity.findViewById<EditText>(R.id.search).setText("riga")
        // The lowercase query still matches Riga Linen, so the search ignores case.
        SignIn.until { names(activity) == listOf("Riga Linen") }
        // Clearing the search brings back all three rows before filtering.
        activity.findViewById<EditText>(R.id.search).setText("")

        (activity.findViewById<ViewGroup>(R.id.filter)).getChildAt(0).performClick()
        // The first child of the filter group opens FilterFragment, whose tag list lives in its
        // dialog, not in the activity.
        val tags = activity.find<FilterFragment>().requireDialog().findViewById<RecyclerView>(R.id.list)
        SignIn.until { tags.findViewHolderForAdapterPosition(0) != null }
        // Picks the tag row whose only text is Jewellery; first throws if no row matches.
        val jewellery = (0 until tags.adapter!!.itemCount).map { tags.findViewHolderForAdapterPosition(it)!!.itemView }.first { texts(it) == listOf("Jewellery") }
        jewellery.performClick()
        // Of the three shops, the filter leaves only Amber House.
        SignIn.until { names(activity) == listOf("Amber House") }

        // The single remaining row opens that shop's details.
        rows(activity)[0].performClick()
        SignIn.until { activity.findViewById<View>(R.id.refund_table) != null }
        SignIn.until { texts(activity).contains("-10% on amber this week") }
        // The texts are passed as the message, so a failure prints what the screen shows.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Amber House", "Pilies g. 10, Vilnius", "+37052000001")))

        // the shop's data set again, as a refresh would: the gallery takes its images once more, and the refund
        // table, drawn while it had no ranges, shows the ranges it gets
        val shop = ShopsDB.getLocatorShops().first { it.name == "Amber House" }
        activity.findViewById<Gallery>(R.id.gallery).setImages(shop.getGalleryImages())
        val table = activity.findViewById<RefundTable>(R.id.refund_table)
        table.setRefundRanges(emptyList(), shop.currency)
        // Drawing into a 1x1 bitmap runs the table's drawing while it has no ranges, before the
        // real ranges arrive.
        table.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        table.setRefundRanges(shop.refundRanges, shop.currency)
        // The table is visible once it has ranges again.
        assertEquals(View.VISIBLE, table.visibility)
    }

    @Test
    fun nonPartnerShopOffersToSuggestItAndAnOfferNotificationOpensItsShop() {
        val activity = openShopLocator()
        rows(activity)[2].performClick()  // Riga Linen is not a partner
        // The fragment is read as a DialogFragment to reach its dialog.
        val dialog = activity.find<NotCcShopDialogFragment>() as DialogFragment
        SignIn.until { dialog.dialog?.isShowing == true }
        // Tapping the suggest button must show the submitted toast.
        dialog.requireDialog().findViewById<View>(R.id.suggest_to_join).performClick()
        assertEquals(app.getString(R.string.shop_locator_not_cc_shop_submited), ShadowToast.getTextOfLatestToast())

        // A splash intent for shop 1 must start the user area with shop_id 1; the default 0 tells
        // a missing extra apart from it.
        Backend.start(SplashScreenActivity.openShop(app, 1))
        val userArea = Backend.nextStartedActivity()
        assertEquals(1, userArea.getIntExtra("shop_id", 0))
        val shown = Backend.start(userArea)
        // The address of shop 1 on screen shows that this shop was opened.
        SignIn.until { texts(shown).contains("Pilies g. 10, Vilnius") }

        Backend.start(SplashScreenActivity.openShop(app, 99))  // a shop no longer listed
        val unknown = Backend.start(Backend.nextStartedActivity()) as UserAreaActivity
        // For an id not in the list, the locator itself is put in the holder and the unknown error
        // toast is shown.
        SignIn.until { unknown.supportFragmentManager.findFragmentById(R.id.holder) is ShopLocatorFragment }
        assertEquals(app.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
    }
}
