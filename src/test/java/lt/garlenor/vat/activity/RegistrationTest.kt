/*
 * Tests sign-up reached from QR sign-in. A blank form leads to the full two-step registration, and
 * the form of a client with no phone leads to completing that client's profile. Before each test
 * the app is signed out and the currency list is set as the splash would set it. Both flows end in
 * the user area, and the checks read the client and the form back from the server.
 */
package lt.garlenor.vat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.AuthSteps.click
import lt.garlenor.vat.activity.AuthSteps.started
import lt.garlenor.vat.activity.AuthSteps.type
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.model.`object`.Currency
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedOutWithTheCurrenciesTheSplashLoads() {
        // The bare read of Backend.server is kept only for its side effect, before any screen
        // starts.
        Backend.server
        UserInfo.clear(app)
        // EUR is the only currency, so picking row 0 in the currency dialog always means EUR.
        CurrenciesRepository.setCurrencies(app, listOf(Currency("EUR", "Euro", "€")))
    }

    /** Step 2: address, country and currency from their pickers, the policy box, then Register. */
    private fun fillAddressAndRegister(screen: Activity) {
        type(screen, R.id.permanentAddressInput, "Pilies g. 1")
        type(screen, R.id.postalCodeInput, "01123")
        type(screen, R.id.cityInput, "Vilnius")
        click(screen, R.id.countryOverlay)
        val countries = ShadowAlertDialog.getLatestAlertDialog()
        // The country is found by its label, so the order of the list does not matter; Lithuania
        // is stored as LT.
        shadowOf(countries).clickOnItem((0 until countries.listView.count).first { countries.listView.getItemAtPosition(it) == "Lithuania" })
        click(screen, R.id.currencyOverlay)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        // The policy box is ticked before Register is tapped.
        click(screen, R.id.checkbox)
        click(screen, R.id.registerButton)
    }

    /** Opens the QR sign-in as the sign-in screen does and types the number of a form. */
    private fun qrSignIn(number: String) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The QR screen is started directly here, not through the sign-in screen as in
        // QrLoginTest.
        val qr = Backend.start(Intent(app, QRCodeLoginActivity::class.java))
        click(qr, R.id.action)
        type(qr, R.id.form_no, number)
        click(qr, R.id.submit)
    }

    @Test
    fun aBlankFormsQrLeadsToSignUpWhichEndsSignedInWithTheForm() {
        qrSignIn("100020")  // a form that no client has yet
        val screen = Backend.start(started(RegistrationActivity::class.java))
        type(screen, R.id.firstNameInput, "A")
        type(screen, R.id.lastNameInput, "Lovelace")
        type(screen, R.id.mobilePhoneInput, "+37061090003")
        type(screen, R.id.passwordInput, "secret9")
        // The first tap is refused and stays on step one because of the one-letter name.
        click(screen, R.id.nextStepButton)
        assertNotNull(screen.findViewById<EditText>(R.id.firstNameInput).error)  // one letter is too short

        type(screen, R.id.firstNameInput, "Ada")
        click(screen, R.id.nextStepButton)
        // With the name fixed, the second tap moves on to step two.
        fillAddressAndRegister(screen)

        started(UserAreaActivity::class.java)
        val client = Backend.server.clientByPhone("+37061090003")
        assertEquals("Vilnius", client.get("city").asString)
        assertEquals("LT", client.get("country_code").asString)
        assertEquals("EUR", client.get("currency").asString)
        // The stored signed-in user is the new client the server created.
        assertEquals(client.get("code").asString, UserInfo.getUser(app)!!.code)
        assertEquals("EUR", Backend.server.receipt("100020").get("foreign_currency").asString)  // the form is now the client's
    }

    @Test
    fun aClientWithoutPhoneCompletesTheProfileAfterQrSignIn() {
        qrSignIn("100006")  // a form of the client C0000002, who has no phone
        val screen = Backend.start(started(RegistrationActivity::class.java))
        // Step one is prefilled from the client the form belongs to.
        assertEquals("Anna", screen.findViewById<EditText>(R.id.firstNameInput).text.toString())
        type(screen, R.id.mobilePhoneInput, "+37061090004")
        type(screen, R.id.passwordInput, "secret9")
        click(screen, R.id.nextStepButton)
        fillAddressAndRegister(screen)

        started(UserAreaActivity::class.java)
        assertEquals("C0000002", Backend.server.clientByPhone("+37061090004").get("code").asString)
        assertEquals("C0000002", UserInfo.getUser(app)?.code)  // the client in the reply is stored
        // The token stored after registration is sent straight to the server to check that the
        // session still works.
        val client = Request.Builder().url(Backend.server.url() + "/api/client").header("Authorization", "Bearer ${UserInfo.getToken(app)}").build()
        assertEquals(200, OkHttpClient().newCall(client).execute().code())  // the first password keeps the session
    }
}
