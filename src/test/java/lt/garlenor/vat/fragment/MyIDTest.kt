/*
 * Checks the My ID tab of the user area for the seeded client. After button2 is tapped and
 * user_info_container becomes visible, the tab must show code C0000001 and the phone and hold a QR
 * image, and editProfile must open PersonalInformationActivity.
 */
package lt.garlenor.vat.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.activity.PersonalInformationActivity
import lt.garlenor.vat.activity.UserAreaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyIDTest {

    @Test
    fun myIdShowsTheClientCodeAsQrWithNameAndPhoneAndOpensTheProfile() {
        SignIn.seeded()
        val activity = Backend.start(UserAreaActivity.newInstance(RuntimeEnvironment.getApplication()))
        activity.findViewById<View>(R.id.button2).performClick()
        // The ?. gives false while the tab's views are not yet there, so until keeps waiting.
        SignIn.until { activity.findViewById<View>(R.id.user_info_container)?.visibility == View.VISIBLE }

        assertEquals("C0000001", activity.findViewById<TextView>(R.id.userId).text.toString())
        assertEquals("+8613800000000", activity.findViewById<TextView>(R.id.username).text.toString())
        // Only that a drawable is set is checked, not what the QR code holds.
        assertNotNull(activity.findViewById<ImageView>(R.id.myIdQRCode).drawable)
        activity.findViewById<View>(R.id.editProfile).performClick()
        assertEquals(PersonalInformationActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
