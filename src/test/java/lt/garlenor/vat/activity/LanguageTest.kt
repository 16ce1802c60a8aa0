/*
 * Robolectric test that choosing Chinese in LanguageChangeActivity stores zh and restarts through
 * SplashScreenActivity in that language. Because the choice ends the process, a SecurityManager
 * that refuses exit is installed around the click. Afterwards deviceLanguageBack restores the
 * default locale for later tests.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.utils.LocaleUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.Permission
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before the choice changes the default locale.
     */
    private val deviceLocale = Locale.getDefault()

    /** The app ends its process to restart; the run stops that exit so the test can look at what follows. */
    private class NoExit : SecurityManager() {
        // Allows every other permission check, so only exit is refused.
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @After
    fun deviceLanguageBack() = Locale.setDefault(deviceLocale)

    @Suppress("DEPRECATION")
    @Test
    fun chineseIsStoredAndTheAppRestartsInChinese() {
        UserSteps.signIn()
        val screen = Backend.start(Intent(app, LanguageChangeActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.listView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a holder for adapter position 1, the row this test treats as Chinese,
        // directly rather than through a laid-out list.
        val chinese = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }

        System.setSecurityManager(NoExit())
        // The exit surfaces as NoExit's SecurityException and is ignored; finally removes the
        // manager even if another error is thrown.
        try {
            chinese.itemView.performClick()
        } catch (exit: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }

        assertEquals("zh", PreferenceManager.getDefaultSharedPreferences(app).getString("LANGUAGE", null))
        assertEquals("zh", LocaleUtil.getLanguage(app))
        val splash = Backend.nextStartedActivity()
        assertEquals(SplashScreenActivity::class.java.name, splash.component!!.className)
        // Starting the splash intent must give an activity whose resources resolve the
        // contact-form label to the expected Chinese text.
        assertEquals("联系我们", Backend.start(splash).getString(R.string.settings_contact_form))
    }
}
