/*
 * Runs the QR sign-in screen: on first creation it puts a QrScanFragment into the content frame,
 * and a scanned code or a typed form number goes to Auth.authenticate while progress is shown. Its
 * @Subscribe methods take the resulting events on the main thread; each of the three success cases
 * hides progress, opens the next activity and finishes this one, and a failure shows an error
 * dialog after which scanning resumes.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import lt.garlenor.vat.R
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.event.AuthenticationFailedEvent
import lt.garlenor.vat.event.AuthenticationRequiredEvent
import lt.garlenor.vat.event.ProfileUpdateRequiredEvent
import lt.garlenor.vat.event.RegistrationRequiredEvent
import lt.garlenor.vat.fragment.EnterFormNumberListener
import lt.garlenor.vat.fragment.QrScanFragment
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.request.ClientCode

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs in with the client code of a scanned form QR (or a typed form number). The server's
 * further_action decides the next screen: password login, profile completion or registration.
 */
class QRCodeLoginActivity : AbstractActivity(), QrScanFragment.QrScanFragmentListener,
    EnterFormNumberListener {

    private lateinit var auth: Auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = Auth(applicationContext)

        // After recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, QrScanFragment.newInstance())
                .commit()
        }
    }

    override fun onQRCodeScanned(clientCode: ClientCode) {
        showProgress()
        auth.authenticate(clientCode)
    }

    override fun onFormNumberSubmit(number: String) {
        showProgress()
        // The typed number becomes a ClientCode with only receiptNumber given; every other
        // parameter keeps its default.
        auth.authenticate(ClientCode(receiptNumber = number))
    }

    /**
     * FULL_LOGIN: the client exists, so only the password is asked for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationRequired(event: AuthenticationRequiredEvent) {
        hideProgress()
        val intent = Intent(this, ApiLoginActivity::class.java)
        intent.putExtra("usernameHidden", true)
        // With no user in the event, the extra is null.
        intent.putExtra("user", event.user?.toJson())
        startActivity(intent)
        finish()
    }

    /**
     * PROFILE_UPDATE: the client completes the profile, sent with the token of this reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileUpdateRequired(event: ProfileUpdateRequiredEvent) {
        hideProgress()
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("user", event.getUserObjectString())
        intent.putExtra("action", event.action)
        // RegistrationActivity sets its request's authType from this extra, replacing any value in
        // the user JSON.
        intent.putExtra("authType", event.lastAuthType)
        startActivity(intent)
        Toast.makeText(this, R.string.fill_in_additional_information, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * REGISTRATION_MAP_RECEIPT: the form has no client yet, so a new one registers and gets the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistrationRequired(event: RegistrationRequiredEvent) {
        hideProgress()
        val intent = Intent(this, RegistrationActivity::class.java)
        // The only field handed over is receipt_number, which RegistrationActivity reads into its
        // request with Gson; no action extra is set, so that request's action stays null.
        intent.putExtra("user", JSONObject().put("receipt_number", event.receiptNumber).toString())
        intent.putExtra("authType", Auth.API_AUTH)
        startActivity(intent)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationFailed(event: AuthenticationFailedEvent) {
        hideProgress()
        ErrorDialogFragment.newInstance(getString(R.string.authentication_error_dialog_title), event.message)
            .show(supportFragmentManager) { resumeQrScan() }
    }

    private fun resumeQrScan() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        // Does nothing when the content frame holds no fragment or one of another type.
        if (fragment is QrScanFragment)
            fragment.resumePreview()
    }
}
