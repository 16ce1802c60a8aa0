/*
 * Robolectric tests of the find-customs screen, reached from the user area by openFindCustoms.
 * With the location fixed, the first test checks that the list orders points by distance and that
 * the airports end up in AirportsDB. It then checks that the map tab shows one marker per point
 * and that a row opens details with a dial action. The second test denies location and checks that
 * the permission view appears and that its action opens the app's system settings page.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Places
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.db.AirportsDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomsPointsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Seeds a signed-in user, opens the user area and presses the center button, then findCustoms;
     * the wait is needed because findCustoms is looked up only after the center button has been
     * pressed.
     */
    private fun openFindCustoms(): Activity {
        SignIn.seeded()
        val activity = Backend.start(UserAreaActivity.newInstance(app))
        activity.findViewById<View>(R.id.center_button).performClick()
        SignIn.until { activity.findViewById<View>(R.id.findCustoms) != null }
        activity.findViewById<View>(R.id.findCustoms).performClick()
        return activity
    }

    /**
     * Collects a fragment and every nested child fragment depth-first, so a map fragment nested
     * inside another fragment is still found.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun findCustomsListsThePointsNearestFirstOnListAndMapAndShowsTheirDetails() {
        Places.fixAt(Places.RIGA)
        val activity = openFindCustoms()
        // Waits until the row at position 1 is bound, so both points are in the list before its
        // texts are read.
        SignIn.until { activity.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(1) != null }
        val rows = UserSteps.texts(activity.findViewById<RecyclerView>(R.id.list))
        // The hall point must come before the T1 office; indexOf gives -1 for a missing text,
        // which fails the range check, and the row texts become the failure message.
        assertTrue(rows.toString(), rows.indexOf("Customs, departures hall") in 0 until rows.indexOf("Customs office, departures T1"))
        assertEquals(setOf("RIX", "VNO"), AirportsDB.getAirports().map { it.iata }.toSet())  // cached

        activity.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(1)!!.select()
        val fragments = { (activity as UserAreaActivity).supportFragmentManager.fragments.flatMap { it.all() } }
        // The lookup returns null until a SupportMapFragment is attached; the string names the
        // failure.
        val mapFragment = Backend.until("no map") { fragments().firstOrNull { it is SupportMapFragment } } as SupportMapFragment
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        SignIn.until { map != null }
        @Suppress("UNCHECKED_CAST")
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>
        SignIn.until { markers.size == 2 }
        // Marker titles are compared as a set, so marker order does not matter.
        assertEquals(setOf("10", "20"), markers.map { it.title }.toSet())

        activity.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(0)!!.select()
        SignIn.until { activity.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) != null }
        // Clicks the row at position 0, the nearest point by the order checked above, which opens
        // the details with get_me_there.
        activity.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignIn.until { activity.findViewById<View>(R.id.get_me_there) != null }
        assertTrue(UserSteps.texts(activity).containsAll(listOf("Customs, departures hall", "Mārupes novads", "+37167000020")))
        activity.findViewById<View>(R.id.phone).performClick()
        val dial = Backend.nextStartedActivity()
        // The phone button must start ACTION_DIAL with a tel: URI of the shown number.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+37167000020", dial.dataString)
    }

    @Test
    fun deniedLocationShowsThePermissionsViewThatOpensTheAppSettings() {
        val activity = openFindCustoms()
        SignIn.until { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the pending request with -1, PackageManager.PERMISSION_DENIED, for every
        // requested permission, reusing the request code the activity sent.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        SignIn.until { UserSteps.texts(activity).contains("Give permission") }
        assertTrue(UserSteps.texts(activity).contains(app.getString(R.string.shop_locator_permissions_required)))

        activity.findViewById<View>(R.id.action).performClick()
        val settings = Backend.nextStartedActivity()
        // The action button must open this app's details page in system settings, addressed by a
        // package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
