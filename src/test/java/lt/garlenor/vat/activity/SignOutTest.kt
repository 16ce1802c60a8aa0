/*
 * Checks three ways the user area ends a session: the logout entry in settings, a token the server
 * refuses, and a 401 with an empty body for the receipts call. Each test registers a new client
 * through UserSteps, starts UserAreaActivity through Backend and expects SignInActivity to start
 * with the stored token gone. The logout path must also clear the stored user, and the refused
 * token must also show the login-required toast.
 */
package lt.garlenor.vat.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Gateway
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.AuthSteps.started
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun logoutInSettingsClearsTheUserAndOpensSignIn() {
        UserSteps.signIn("+37061090002", register = true)
        val area = Backend.start(UserAreaActivity.newInstance(app))
        // button4 leads to the settings list read below; idling the main looper lets its pending
        // work run before the list and its adapter are used.
        area.findViewById<View>(R.id.button4).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val list = area.findViewById<RecyclerView>(R.id.settingsListView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is created and bound by hand through the adapter rather than read from the
        // list's children. Rows without a settingsItem text are dropped, and the first whose text
        // is the logout label is the one tapped.
        val logout = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) } }
            .mapNotNull { it.itemView.findViewById<TextView>(R.id.settingsItem) }
            .first { it.text == area.getString(R.string.settings_item_logout) }
        logout.performClick()

        started(SignInActivity::class.java)
        assertNull(UserInfo.getToken(app))
        assertNull(UserInfo.getUser(app))
    }

    @Test
    fun aTokenTheServerRejectsSignsOutAndOpensSignIn() {
        UserSteps.signIn("+37061090005", register = true)
        val area = Backend.start(UserAreaActivity.newInstance(app))
        UserInfo.setToken(app, "no-longer-valid")  // the session ends on the server's side

        area.findViewById<View>(R.id.button4).performClick()
        area.findViewById<View>(R.id.button1).performClick()  // back to the refunds, which reload

        started(SignInActivity::class.java)
        assertNull(UserInfo.getToken(app))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.login_required_toast_message)))
    }

    @Test
    fun aRejectionWithoutAJsonBodySignsOutToo() {
        UserSteps.signIn("+37061090006", register = true)
        val area = Backend.start(UserAreaActivity.newInstance(app))

        // While Gateway.answers is in force, the receipts path answers 401 with an empty body. The
        // start of SignInActivity is checked inside the block and the cleared token after it.
        Gateway.answers("/api/receipts", 401, "") {  // a gateway ends the session with an empty body
            area.findViewById<View>(R.id.button4).performClick()
            area.findViewById<View>(R.id.button1).performClick()
            started(SignInActivity::class.java)
        }
        assertNull(UserInfo.getToken(app))
    }
}
