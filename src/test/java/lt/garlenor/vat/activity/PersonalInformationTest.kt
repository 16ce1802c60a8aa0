/*
 * Tests the personal information form, opened by a newly registered client and filled from the
 * server. The tests fill the address, country and currency through their pickers and then save.
 * Depending on the input, saving stores the profile, shows server and field errors, or, with a new
 * password, signs the client out. Each test instance uses its own random phone, so its client is
 * new on the back end. Every tap on Save goes through save, which re-enables the debounced click
 * first.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import butterknife.internal.DebouncingOnClickListener
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.model.`object`.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The random tail lies between 1000000 and 9999999, with the upper bound exclusive; for
     * example, a draw of 1234567 gives +37061234567.
     */
    private val phone = "+3706" + Random.nextInt(1000000, 9999999)

    /** A new client opens the form from Settings; it is filled once GET /api/client answers. */
    private fun openForm(): PersonalInformationActivity {
        UserSteps.signIn(phone, register = true)
        // The currency picker lists what the repository holds; EUR comes first, and that is the
        // item fillAddress picks at index 0.
        CurrenciesRepository.setCurrencies(app, listOf(Currency("EUR", "Euro", "€"), Currency("CNY", "Chinese yuan", "¥")))
        val screen = Backend.start(Intent(app, PersonalInformationActivity::class.java)) as PersonalInformationActivity
        // The wait ends once the first name from GET /api/client is in the field, which means the
        // form has been filled.
        SignIn.until { screen.field(R.id.firstNameInput).text.toString() == "Ada" }
        return screen
    }

    /**
     * Taps Save. ButterKnife drops a tap that comes before its main-looper message re-enables clicks; Robolectric runs that
     * message only when the looper idles and drops it between tests, so the test lets the tap through as the device would.
     */
    private fun save(screen: Activity) {
        // The field is static, so setBoolean on null reaches it; it is set again on every call
        // because each tap turns it off.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        screen.findViewById<View>(R.id.saveButton).performClick()
    }

    private fun Activity.field(id: Int) = findViewById<EditText>(id)

    private fun fillAddress(screen: PersonalInformationActivity) {
        screen.field(R.id.emailInput).setText("ada@mail.example")
        screen.field(R.id.permanentAddressInput).setText("Gedimino pr. 1")
        screen.field(R.id.cityInput).setText("Vilnius")
        screen.field(R.id.postalCodeInput).setText("01103")
        screen.findViewById<View>(R.id.countryOverlay).performClick()
        val countries = ShadowAlertDialog.getLatestAlertDialog().listView
        // The country is found by its label, not by position, so the order of the list does not
        // matter; Lithuania is stored as LT.
        countries.performItemClick(null, (0 until countries.count).first { countries.getItemAtPosition(it) == "Lithuania" }, 0)
        // The currency picker is an AndroidX AlertDialog, and its first item, EUR, is picked.
        screen.findViewById<View>(R.id.currencyOverlay).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    }

    @Test
    fun profileIsSavedToTheBackEnd() {
        val screen = openForm()
        fillAddress(screen)

        save(screen)

        // The screen finishes with RESULT_OK, and the server copy is then checked field by field.
        SignIn.until { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val client = Backend.server.clientByPhone(phone)
        assertEquals("Vilnius", client.get("city").asString)
        assertEquals("LT", client.get("country_code").asString)
        assertEquals("EUR", client.get("currency").asString)
        // The locally stored user is updated as well, not only the back end.
        assertEquals("ada@mail.example", UserInfo.getUser(app)!!.email)
    }

    @Test
    fun serverErrorsAreShownAndBadFieldsFlagged() {
        val screen = openForm()
        fillAddress(screen)
        // An unknown partner code passes the screen's checks but is refused by the server.
        screen.field(R.id.partnerCodeInput).setText("NO-SUCH-CODE")
        save(screen)
        // The server message appears in a dialog, so every shown dialog's texts are searched for
        // it.
        SignIn.until { ShadowDialog.getShownDialogs().any { UserSteps.texts(it.window!!.decorView).any { t -> t.contains("Partner code not found") } } }

        // Three bad values at once, a malformed email, a one-letter name and an empty city, must
        // each get their own field error.
        screen.field(R.id.emailInput).setText("ada@")
        screen.field(R.id.firstNameInput).setText("A")
        screen.field(R.id.cityInput).setText("")
        save(screen)
        // These errors are set on the tap itself, so no wait comes before the asserts.
        assertNotNull(screen.field(R.id.emailInput).error)
        assertNotNull(screen.field(R.id.firstNameInput).error)
        assertNotNull(screen.field(R.id.cityInput).error)
        // The city is still null on the server, so neither save stored it.
        assertTrue(Backend.server.clientByPhone(phone).get("city").isJsonNull)
    }

    @Test
    fun newPasswordSignsTheClientOut() {
        val screen = openForm()
        fillAddress(screen)
        screen.field(R.id.passwordInput).setText("secret10")
        save(screen)

        // Setting a new password clears the stored token and user and sends the client to the
        // sign-in screen.
        SignIn.until { UserInfo.getToken(app) == null }
        assertNull(UserInfo.getUser(app))
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
