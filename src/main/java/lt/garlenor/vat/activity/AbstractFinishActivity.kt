/*
 * Runs the last step of a receipt flow: it reads the receipts, country code and payout flag from
 * the launching intent and puts a prepaid, payout-chooser or finished fragment in the content
 * area. A payout choice opens a fragment, a child activity started for a result, or a yes/no
 * dialog, and then ReceiptRepository sends the request. Outcomes come back as EventBus events
 * handled on the main thread, which show SuccessFragment, an error dialog or the user area. The
 * repository and the not-registered list are set in onCreate, so they must not be used before it.
 * Subclasses supply the add-more intent and the scan process type.
 */
package lt.garlenor.vat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.ReceiptSelection
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.db.DB
import lt.garlenor.vat.event.BankPayoutSuccessEvent
import lt.garlenor.vat.event.CashPayoutSuccessEvent
import lt.garlenor.vat.event.CreditCardPayoutSuccessEvent
import lt.garlenor.vat.event.PayoutErrorEvent
import lt.garlenor.vat.event.PayoutLaterEvent
import lt.garlenor.vat.event.PrepaidSubmitSuccessEvent
import lt.garlenor.vat.event.WeChatPayoutSuccessEvent
import lt.garlenor.vat.fragment.AddReceiptPaymentCallback
import lt.garlenor.vat.fragment.AddReceiptPaymentFragment
import lt.garlenor.vat.fragment.ChoosePaymentCallback
import lt.garlenor.vat.fragment.ChoosePaymentFragment
import lt.garlenor.vat.fragment.FinishedFragment
import lt.garlenor.vat.fragment.FinishedFragmentCallback
import lt.garlenor.vat.fragment.SubmitPrepaidFragment
import lt.garlenor.vat.fragment.SubmitPrepaidFragmentCallback
import lt.garlenor.vat.fragment.SuccessCallback
import lt.garlenor.vat.fragment.SuccessFragment
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.fragment.dialog.QuestionDialogData
import lt.garlenor.vat.fragment.dialog.QuestionDialogFragment
import lt.garlenor.vat.fragment.dialog.ReceiptSingleSelectionDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.receipt.PaymentStatus
import lt.garlenor.vat.model.receipt.place.ReceiptStatus
import lt.garlenor.vat.utils.AnalyticsManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbstractFinishActivity : AbstractActivity(), AddReceiptPaymentCallback, FinishedFragmentCallback, ChoosePaymentCallback, SuccessCallback,
    SubmitPrepaidFragmentCallback {

    /**
     * Called only from the receipt selection dialog, with a receipt taken from
     * notRegisteredReceipts.
     */
    abstract fun getAddMoreIntent(receipt: Receipt): Intent

    /**
     * Passed to ScanReceiptActivity when the user scans another receipt.
     */
    abstract fun getProcessType(): ScanReceiptActivity.ProcessType

    // region properties

    private lateinit var notRegisteredReceipts: ArrayList<Receipt>
    /**
     * Every payout and prepaid request in this class goes through this repository.
     */
    private lateinit var repository: ReceiptRepository

    /**
     * Read from the intent on each access; a missing extra counts as false.
     */
    private val isPayout: Boolean
        get() = intent.getBooleanExtra(OPEN_PAYOUT, false)

    /**
     * True only while the fragment in the content container is a SuccessFragment; onBackPressed
     * uses it to return an OK result.
     */
    private val isSuccess: Boolean
        get() {
            val current = supportFragmentManager.findFragmentById(android.R.id.content)
            return current != null && current is SuccessFragment
        }

    /**
     * Throws when the extra is absent, so onCreate fails at once if the launcher omits
     * COUNTRY_CODE.
     */
    private val countryCode: String
        get() = intent.getStringExtra(COUNTRY_CODE) ?: throw Exception("No required extra")

    /**
     * Cast from the intent on every access, so the intent is the only store for the request list.
     */
    protected val receiptsToRequest: ArrayList<Receipt>
        get() = intent.getSerializableExtra(RECEIPTS_TO_REQUEST) as ArrayList<Receipt>

    /**
     * Numbers keep the order of receiptsToRequest, e.g. receipts A1 and B2 give ["A1", "B2"];
     * every payout request sends this list.
     */
    private val receiptNumbers: ArrayList<String>
        get() = ArrayList(receiptsToRequest.map { it.number })

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed once here, so receipts registered while this screen is open are not offered by
        // addMoreReceipts.
        notRegisteredReceipts = getNotRegisteredReceipts(countryCode)
        repository = ReceiptRepository(this)
        // A prepaid receipt takes precedence over the OPEN_PAYOUT flag. A recreated screen keeps
        // the fragments it had.
        if (savedInstanceState == null) when {
            receiptsToRequest.any { it.paymentStatus == PaymentStatus.PREPAID } -> replaceFragment(SubmitPrepaidFragment.newInstance())
            isPayout -> openPayoutChooser()
            else -> openFinishedFragment()
        }
    }

    override fun onBackPressed() {
        // With one back-stack entry or none there is nothing left to pop, so back leaves the
        // screen instead.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            when {
                isSuccess -> finishWithOkResult()
                // A payout opened directly just returns to the caller; otherwise the user area is
                // started and finishAffinity closes this task's activities.
                isPayout -> finish()
                else -> {
                    val intent = Intent(this, UserAreaActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // For a bank payout the child activity has already submitted, so only logging and the
            // success screen remain.
            requestCode == PAYOUT_TO_BANK && resultCode == Activity.RESULT_OK -> {
                AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.BankSubmitted)
                handleSuccess()
            }
            // A WeChat result only ends the child screen; the payout request is sent here and its
            // outcome arrives as an event.
            requestCode == PAYOUT_TO_WE_CHAT && resultCode == Activity.RESULT_OK -> {
                showProgress()
                repository.payoutToWeChat(receiptNumbers, this)
            }
        }
    }

    // Add more forms

    override fun addMoreReceipts() {
        // Registered receipts from the same country are offered first; with none, scanning starts
        // directly.
        if (notRegisteredReceipts.isNotEmpty()) {
            openNextReceiptSelectionDialog(notRegisteredReceipts)
        } else {
            AnalyticsManager(this).logClickEvent(AnalyticsManager.ClickEvent.AddMoreForms)
            startActivity(getScanNextIntent())
        }
    }

    override fun finishWithOkResult() {
        setResult(Activity.RESULT_OK)
        val intent = Intent(this, UserAreaActivity::class.java)
        intent.putExtra("last_fragment", 1)
        // Together these flags clear the task, leaving UserAreaActivity as its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The credit card payout request is sent only after the payment page reports its success URL.
     */
    override fun onSuccessURL(url: String) {
        this.markAsRequested()
    }

    override fun onFailURL(url: String) {
        // The failing URL is ignored and the user sees a generic error.
        this.handleFail(getString(R.string.unknown_error))
    }

    // region payout

    // Credit card payout

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CreditCardPayoutSuccessEvent) {
        // Success handlers hide the progress shown before the request and move to the success
        // screen.
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.CreditCardSubmitted)
        hideProgress()
        handleSuccess()
    }

    private fun markAsRequested() {
        showProgress()
        repository.payoutToCreditCard(receiptNumbers, this)
    }

    // Bank payout

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BankPayoutSuccessEvent) {
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.BankSubmitted)
        hideProgress()
        handleSuccess()
    }

    // WeChat payout

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatPayoutSuccessEvent) {
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.WeChatPaySubmitted)
        hideProgress()
        handleSuccess()
    }

    // Cash payout

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CashPayoutSuccessEvent) {
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.CashSubmitted)
        hideProgress()
        handleSuccess()
    }

    // Prepaid submit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PrepaidSubmitSuccessEvent) {
        // A prepaid submit skips the success fragment and returns straight to the user area with
        // an OK result.
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.PrepaidSubmitted)
        hideProgress()
        finishWithOkResult()
    }

    // Payout to later

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayoutLaterEvent) {
        hideProgress()
        // Uses its own text so the success screen says no payout method was chosen.
        openSuccessFragment(getString(R.string.add_receipt_upload_success_payout_not_selected_text))
    }

    // Fail

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayoutErrorEvent) {
        hideProgress()
        // Only a dialog is shown; the current fragment stays, so the user can pick a payout again.
        handleFail(event.error)
    }

    // endregion

    private fun openFinishedFragment() {
        replaceFragment(FinishedFragment.newInstance())
    }

    override fun openPayoutChooser() {
        // The chooser gets whole Receipt objects, while the payout screens below get only their
        // numbers.
        replaceFragment(ChoosePaymentFragment.newInstance(receiptsToRequest))
    }

    override fun openCreditCardPayout() {
        replaceFragment(AddReceiptPaymentFragment.newInstance(receiptNumbers))
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.CreditCardSelected)
    }

    override fun openBankPayout() {
        startActivityForResult(
            TransferWiseActivity.newInstance(
                this,
                receiptNumbers
            ),
            PAYOUT_TO_BANK
        )
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.BankSelected)
    }

    override fun openWeChatPayout() {
        startActivityForResult(WeChatPayActivity.newInstance(this, receiptNumbers), PAYOUT_TO_WE_CHAT)
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.WeChatPaySelected)
    }

    override fun doCashPayout() {
        val questionData =
            QuestionDialogData(
                getString(R.string.cash_question),
                getString(R.string.common_yes),
                getString(R.string.common_no)
            )
        val questionDialog = QuestionDialogFragment.newInstance(questionData)
        questionDialog.show(supportFragmentManager)
        // Only a yes answer sends the cash request; the selection is logged whatever the answer.
        questionDialog.positiveCallback = {
            showProgress()
            repository.payoutCash(receiptNumbers, this)
        }
        AnalyticsManager(this).logPayoutEvent(AnalyticsManager.Payout.CashSelected)
    }

    override fun prepaidSubmit() {
        showProgress()
        repository.submitPrepaid(receiptNumbers, this)
    }

    private fun openSuccessFragment(text: String) {
        // Clearing the whole back stack leaves the success fragment alone, so back goes through
        // the isSuccess branch.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(SuccessFragment.newInstance(text))
    }

    // endregion

    // region private

    private fun handleSuccess() {
        val text = getString(R.string.add_receipt_upload_success_text)
        openSuccessFragment(text)
    }

    private fun handleFail(error: String) {
        val fragment = ErrorDialogFragment.newInstance(null, error)
        fragment.show(supportFragmentManager)
    }

    /**
     * For country LT: R1 (LT, REGISTERED, not in the request) is kept; R2 (LT, REGISTERED, already
     * requested) and R3 (another country) are dropped. An empty DB gives an empty list.
     */
    private fun getNotRegisteredReceipts(country: String): ArrayList<Receipt> {
        val receiptList = DB.getReceipts()
        val notRegisteredReceipts = arrayListOf<Receipt>()
        receiptList.forEach{
            if (it.shopCountryCode == country && !receiptNumbers.contains(it.number)) {
                if (it.currentPlace == ReceiptStatus.REGISTERED)
                    notRegisteredReceipts.add(it)
            }
        }
        return notRegisteredReceipts
    }

    private fun openNextReceiptSelectionDialog(receipts: ArrayList<Receipt>) {
        val dialog = ReceiptSingleSelectionDialogFragment.newInstance(receipts)
        dialog.show(supportFragmentManager, ReceiptSingleSelectionDialogFragment.TAG)
        // Either choice is logged as an add-more click; a chosen receipt opens the subclass's
        // add-more screen, the scan option opens the scanner.
        dialog.callback = { selection ->
            AnalyticsManager(this).logClickEvent(AnalyticsManager.ClickEvent.AddMoreForms)
            when (selection) {
                is ReceiptSelection.Data -> {
                    AnalyticsManager(this).logFormLoad(AnalyticsManager.FormLoad.AddMore)
                    startActivity(getAddMoreIntent(selection.receipt))
                }
                is ReceiptSelection.ScanNext -> {
                    startActivity(getScanNextIntent())
                }
            }
        }
    }

    /**
     * Hands the current request receipts, process type and country code to the scanner.
     */
    private fun getScanNextIntent() =
        ScanReceiptActivity.newInstance(
            this,
            receiptsToRequest,
            getProcessType(),
            countryCode
        )

    // endregion

    companion object {
        // Extra keys that the launcher must set; COUNTRY_CODE and RECEIPTS_TO_REQUEST are read
        // without defaults.
        const val RECEIPTS_TO_REQUEST = "receipts_to_request"
        const val COUNTRY_CODE = "country_code"
        const val OPEN_PAYOUT = "open_payout"
        // Request codes matched in onActivityResult to tell the bank and WeChat results apart.
        const val PAYOUT_TO_BANK = 52345
        const val PAYOUT_TO_WE_CHAT = 34234
    }
}
