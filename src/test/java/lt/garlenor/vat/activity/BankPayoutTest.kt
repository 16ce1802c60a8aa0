/*
 * Robolectric tests of the bank payout form that TransferWiseActivity builds from the server's
 * field list. PayoutSteps sets up a client with a registered form. field finds an input by its
 * hint, waiting until the form has one, and choose opens a selector field through its overlay and
 * picks a value. The tests send a filled form, send one with bad input, and go through the profile
 * when no currency is set. They check the field errors and what the server recorded.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import lt.garlenor.vat.Backend
import lt.garlenor.vat.R
import lt.garlenor.vat.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BankPayoutTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The form's field named [name], once the stand-in's form has it. */
    private fun Activity.field(name: String): EditText = Backend.until("no field $name") {
        // Each child of fieldsContainer is either an EditText or a wrapper that holds one with the
        // id input. The first whose hint equals the name is returned, and a null makes until run
        // the looper and look again.
        val fields = findViewById<ViewGroup>(R.id.fieldsContainer)
        (0 until fields.childCount).map { fields.getChildAt(it) }
            .map { it as? EditText ?: it.findViewById(R.id.input) }.firstOrNull { it.hint == name }
    }

    /** Taps the selector [name] and picks [value] in its list. */
    private fun Activity.choose(name: String, value: String) {
        (field(name).parent as View).findViewById<View>(R.id.overlay).performClick()
        PayoutSteps.pick(value)
    }

    @Test
    fun bankDetailsAreFilledInAndThePayoutIsRequested() {
        val receipt = PayoutSteps.newClientWithForm("+37060000111", "100011", """{"currency":"EUR"}""")
        val finish = PayoutSteps.openChooser(receipt)
        finish.findViewById<View>(R.id.bank).performClick()
        // This same intent is passed to backToSuccess once the form is sent.
        val intent = Backend.nextStartedActivity()
        val bank = Backend.start(intent)

        bank.field("IBAN").setText("LT121000011101001000")
        bank.field("Account holder").setText("Ada Lovelace")
        bank.choose("Recipient type", "Person")
        bank.choose("Country", "Lithuania")  // the stand-in then asks for the address
        bank.field("City").setText("Vilnius")
        bank.field("Street address").setText("Pilies g. 1")
        bank.field("Postal code").setText("01123")
        bank.findViewById<View>(R.id.sendButton).performClick()
        PayoutSteps.backToSuccess(finish, bank, intent)
        assertEquals("bank_account", Backend.server.receipt("100011").get("payout_type").asString)
        // The last payout record holds the account as it was sent, with dotted keys for the
        // address. The Person choice is expected there as PRIVATE, and the Lithuania choice as LT.
        val account = Backend.server.records("payout").last().getAsJsonObject("account")
        assertEquals(listOf("LT121000011101001000", "Ada Lovelace", "PRIVATE", "LT", "Vilnius"),
            listOf("IBAN", "accountHolderName", "legalType", "address.country", "address.city").map { account.get(it).asString })
    }

    @Test
    fun anEmptyOrMalformedFieldIsMarkedAndNothingIsSent() {
        PayoutSteps.newClientWithForm("+37060000112", "100015", """{"currency":"EUR"}""")
        val bank = Backend.start(TransferWiseActivity.newInstance(app, arrayListOf("100015")))
        // The count taken before sending lets the last assertion prove that the invalid form made
        // no payout request.
        val sent = Backend.server.records("payout").size

        // An IBAN that is too short and contains a space should fail validation, while the
        // untouched fields get the empty-field error.
        bank.field("IBAN").setText("LT12 1000")
        bank.findViewById<View>(R.id.sendButton).performClick()

        // The errors are read right after the tap, with no looper wait, so validation has to run
        // within the click.
        assertEquals(app.getString(R.string.invalid_input_data), bank.field("IBAN").error)
        assertEquals(app.getString(R.string.empty_field_error), bank.field("Account holder").error)
        assertEquals(app.getString(R.string.empty_field_error), bank.field("Recipient type").error)
        assertEquals(sent, Backend.server.records("payout").size)
    }

    @Test
    fun aClientWithoutCurrencyIsSentToTheProfileAndBack() {
        // No currency is passed, so the client has none and the form shows the choose-currency
        // prompt instead of its fields.
        PayoutSteps.newClientWithForm("+37060000113", "100012")
        val bank = Backend.start(TransferWiseActivity.newInstance(app, arrayListOf("100012")))
        SignIn.until { UserSteps.texts(bank).contains(app.getString(R.string.please_choose_currency)) }

        bank.findViewById<View>(R.id.action).performClick()
        val profile = Backend.nextStartedActivity()
        assertEquals(PersonalInformationActivity::class.java.name, profile.component!!.className)
        // The profile is saved with EUR on the server before RESULT_OK is delivered, so the bank
        // screen finds a currency when it reacts.
        PayoutSteps.saveProfile("""{"currency":"EUR"}""")
        shadowOf(bank).receiveResult(profile, Activity.RESULT_OK, null)

        // field waits until the rebuilt form shows the IBAN input.
        assertEquals("IBAN", bank.field("IBAN").hint)
    }
}
