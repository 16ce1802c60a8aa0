/*
 * Tests the Intercom support chat in the user area. With the seeded user, starting
 * UserAreaActivity registers that user with Intercom. An unread count set on the Intercom client
 * then shows as a badge in the bottom navigation and on the getHelp item, and tapping getHelp
 * shows the messenger and removes the item. With only a token stored and no user, nobody is
 * registered and no badge of 0 appears.
 */
package lt.garlenor.vat.activity

import android.view.View
import io.intercom.android.sdk.Intercom
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SupportChatTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun getHelpOpensTheMessengerOfTheRegisteredUserWithItsUnreadCount() {
        SignIn.seeded()
        val area = Backend.start(UserAreaActivity.newInstance(app))
        assertEquals("C0000001", Intercom.client().registeredUser.userId)
        assertEquals("li.wei@example.org", Intercom.client().registeredUser.email)

        Intercom.client().setUnreadConversationCount(2)
        // UserSteps.texts counts only views that are VISIBLE, so the wait ends once the badge text
        // "2" is shown.
        SignIn.until { "2" in UserSteps.texts(area.findViewById<View>(R.id.bottom_navigation)) }
        area.findViewById<View>(R.id.center_button).performClick()
        SignIn.until { area.findViewById<View>(R.id.getHelp) != null }
        // getHelp must show exactly its label and then the count, in that order.
        SignIn.until { UserSteps.texts(area.findViewById<View>(R.id.getHelp)) == listOf("Get help", "2") }

        area.findViewById<View>(R.id.getHelp).performClick()

        assertTrue(Intercom.client().isMessengerShown)
        SignIn.until { area.findViewById<View>(R.id.getHelp) == null }
    }

    @Test
    fun withoutAStoredUserNobodyIsRegisteredAndNoBadgeShows() {
        UserSteps.signIn()
        val area = Backend.start(UserAreaActivity.newInstance(app))

        assertNull(Intercom.client().registeredUser)
        // The lambda never gives null, so Backend.until has nothing to wait for beyond its own
        // pass before the badge is read.
        Backend.until("idle") { Unit }
        assertFalse(UserSteps.texts(area.findViewById<View>(R.id.bottom_navigation)).contains("0"))
    }
}
