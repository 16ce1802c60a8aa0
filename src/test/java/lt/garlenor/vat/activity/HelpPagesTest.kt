/*
 * Robolectric tests of CMS pages opened from the settings list in the user area. openFromSettings
 * fills the help-link cache, opens the settings tab, finds a row by its text and starts the
 * CmsPageActivity that the row requests. One test checks that a help page loads from the backend
 * and that a mailto link with no mail app shows an error toast. The other checks that the terms
 * load from an asset and that an expired token signs the user out.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.api.CmsPageRepository
import lt.garlenor.vat.utils.LocaleUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Settings ("More") of the user area, once the help list is cached as DataUpdateService caches it; opens a row. */
    private fun openFromSettings(row: String): CmsPageActivity {
        val token = SignIn.seeded()
        CmsPageRepository.populateHelpPages(token, LocaleUtil.getLanguage(app), app)
        // The help links must be in Preferences before the user area opens, so the test waits for
        // them.
        SignIn.until { Preferences.getCmsPageLinks(app, CmsPageRepository.HELP_IDENTIFIER_PREFIX) != null }
        val area = Backend.start(UserAreaActivity.newInstance(app))
        area.findViewById<View>(R.id.button4).performClick()
        SignIn.until { area.findViewById<RecyclerView>(R.id.settingsListView) != null }
        val list = area.findViewById<RecyclerView>(R.id.settingsListView)
        // Scrolls to the last item so rows near the end get bound; rows reads only attached
        // children, so an unbound row would not be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val item = Backend.until("no row $row") { rows(list).firstOrNull { it.text.toString() == row } }
        // Clears earlier started activities so nextStartedActivity returns the one this click
        // starts.
        shadowOf(app).clearNextStartedActivities()
        item.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CmsPageActivity::class.java.name, intent.component!!.className)
        return Backend.start(intent) as CmsPageActivity
    }

    /**
     * Reads the settingsItem text view of each child now attached to the list; children without
     * that view are dropped.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.settingsItem) }

    private fun Activity.loadedUrl() = shadowOf(findViewById<WebView>(R.id.cmsWebView)).lastLoadedUrl

    @Test
    fun cachedHelpPageOpensInTheWebView() {
        val page = openFromSettings("How to get a refund")

        assertEquals(app.getString(R.string.settings_category_item_help), page.findViewById<TextView>(R.id.title).text.toString())
        // The URL must be on the backend's host and end with the page's path; the full URL is the
        // failure message.
        assertTrue(page.loadedUrl(), page.loadedUrl().startsWith(Backend.server.url()) && page.loadedUrl().endsWith("/cms/how-to-get-a-refund"))

        // checkActivities(true) makes startActivity fail for an intent no activity resolves, so
        // the mailto handling takes its error path.
        shadowOf(app).checkActivities(true)  // no mail app here
        val webView = page.findViewById<WebView>(R.id.cmsWebView)
        // The WebView client must claim the mailto URL as handled and show the unknown-error
        // toast.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "mailto:help@refund-portal.example"))
        assertEquals(app.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun termsOpenTheAssetAndAnExpiredSessionSignsOut() {
        val page = openFromSettings(app.getString(R.string.settings_item_terms_and_conditions))
        assertEquals("file:///android_asset/cms/en_terms.html", page.loadedUrl())
        // read returns -1 for an empty file, so the check fails unless the asset exists and has
        // content.
        assertTrue(app.assets.open("cms/en_terms.html").use { it.read() } > 0)

        // Repopulating with a token the backend is expected to refuse must finish the page, clear
        // the stored token and start SignInActivity.
        CmsPageRepository.populateHelpPages("expired", LocaleUtil.getLanguage(app), app)

        SignIn.until { page.isFinishing }
        assertNull(UserInfo.getToken(app))
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
