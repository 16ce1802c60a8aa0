/*
 * Shows the details of one receipt in a tabbed pager. The receipt comes either as a whole Receipt
 * in the launch intent or by fetching it by number through ReceiptRepository, whose outcome
 * arrives as EventBus events handled on the main thread. Once a receipt is shown, mReceipt holds
 * it. startRequest then either opens the transport chooser or goes straight to the older
 * add-receipt flow. The chooser's callbacks send plane trips to the boarding pass flow and ferry
 * or other trips to the older flow.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.v2.BoardingPassActivity
import lt.garlenor.vat.adapter.ReceiptInfoTabsAdapter
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.event.ReceiptReceivedErrorEvent
import lt.garlenor.vat.event.ReceiptReceivedEvent
import lt.garlenor.vat.event.TokenExpiredEvent
import lt.garlenor.vat.fragment.v2.TransportTypeFragment
import lt.garlenor.vat.fragment.v2.TransportTypeFragment.TransportTypeFragmentCallback
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.AnalyticsManager.ClickEvent
import lt.garlenor.vat.utils.AnalyticsManager.FormLoad
import lt.garlenor.vat.utils.AnalyticsManager.FormTabs
import lt.garlenor.vat.utils.CustomTabLayoutOnPageChangeListener
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.widget.EmptyView
import lt.garlenor.vat.widget.Title
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceiptActivity : AbstractActivity(), TransportTypeFragmentCallback {

    @BindView(R.id.title)
    lateinit var mTitle: Title

    @BindView(R.id.viewPager)
    lateinit var mViewPager: ViewPager

    @BindView(R.id.tabs)
    lateinit var mTabLayout: TabLayout

    @BindView(R.id.content)
    lateinit var mContent: ViewGroup

    @BindView(R.id.emptyView)
    lateinit var mEmptyView: EmptyView

    private lateinit var mReceiptRepository: ReceiptRepository

    private lateinit var mReceipt: Receipt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        ButterKnife.bind(this)

        val mAnalyticsManager = AnalyticsManager(this)

        // Swiping the pager updates the tab strip and logs tab indices 0 to 3 to analytics; any
        // other index logs nothing.
        mViewPager.addOnPageChangeListener(CustomTabLayoutOnPageChangeListener(mTabLayout) { position ->
            when (position) {
                0 -> mAnalyticsManager.logFormTabs(FormTabs.Information)
                1 -> mAnalyticsManager.logFormTabs(FormTabs.TaxFreeForm)
                2 -> mAnalyticsManager.logFormTabs(FormTabs.Stamp)
                3 -> mAnalyticsManager.logFormTabs(FormTabs.Receipt)
            }
        })
        // Tapping a tab moves the pager, so with the listener above the tabs and pages stay in
        // step both ways.
        mTabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mViewPager))

        // A full Receipt extra wins over a receipt number; with neither, the activity finishes at
        // once.
        if (intent.hasExtra(RECEIPT)) {
            val receipt = intent.getSerializableExtra(RECEIPT) as Receipt
            showReceipt(receipt)
        } else if (intent.hasExtra(RECEIPT_NUMBER)) {
            // The repository is initialised only on this branch, and loadReceipt needs it. Calling
            // loadReceipt after a launch with a RECEIPT extra would throw
            // UninitializedPropertyAccessException.
            mReceiptRepository = ReceiptRepository(this)

            // The load is posted to the main thread's looper and runs 100 ms later, after onCreate
            // has returned.
            Handler().postDelayed({
                loadReceipt()
            }, 100)
        } else {
            finish()
        }
    }

    /**
     * Without a network the error view shows at once. Otherwise the error view is hidden, progress
     * is shown and the repository is asked for the receipt; the answer comes back through
     * onReceiptLoaded or onReceiptLoadError.
     */
    private fun loadReceipt() {
        if (Utils.isNetworkAvailable(this)) {
            showProgress()
            mEmptyView.visibility = View.GONE
            val receiptNo = intent.getStringExtra(RECEIPT_NUMBER)
            // The extra's presence was checked in onCreate, but the !! still throws if its value
            // is null.
            mReceiptRepository.loadReceipt(receiptNo!!, this)
        } else {
            showLoadingError()
        }
    }

    private fun showReceipt(receipt: Receipt) {
        // startRequest and both start flows read mReceipt and throw if they run before this
        // assignment.
        mReceipt = receipt
        mContent.visibility = View.VISIBLE
        val title = String.format(getString(R.string.receipt_details_form_number), receipt.number)
        mTitle.setText(title)
        // A fresh adapter replaces any earlier tabs each time a receipt is shown.
        mViewPager.adapter = ReceiptInfoTabsAdapter(supportFragmentManager, receipt)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiptLoaded(event: ReceiptReceivedEvent) {
        hideProgress()
        val receipt = event.receipt
        showReceipt(receipt)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiptLoadError(event: ReceiptReceivedErrorEvent) {
        hideProgress()
        showLoadingError()
    }

    /**
     * An expired token only stops the spinner; no error view or retry is offered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenExpiredEvent) {
        hideProgress()
    }

    private fun showLoadingError() {
        // The retry action re-runs loadReceipt, so each failure offers another retry.
        mEmptyView.showLoadingError { loadReceipt() }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens UserAreaActivity and finishes, so
        // the user does not leave the app.
        if (isTaskRoot) {
            val launchIntent: Intent = Intent(this,  UserAreaActivity::class.java)
            startActivity(launchIntent)
            finish()
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.back_button)
    fun onBackButtonPress() {
        onBackPressed()
    }

    /**
     * reUpload reaches AddReceiptActivity only on the direct path. With automated processing, the
     * chooser's callbacks receive their own flag later.
     */
    fun startRequest(reUpload: Boolean) {
        // Automated processing lets the user pick a transport type first
        if (mReceipt.isAutomatedProcessEnabled) {
            openTransportChooser()
        } else {
            startRequestV1(reUpload)
        }
    }

    private fun openTransportChooser() {
        replaceFragment(TransportTypeFragment())
    }

    private fun startRequestV1(reUpload: Boolean) {
        startActivity(AddReceiptActivity.newInstance(this, mReceipt, arrayListOf(), false, reUpload))
        AnalyticsManager(this).logFormLoad(FormLoad.Details)
        AnalyticsManager(this).logClickEvent(ClickEvent.StartRequestFromDetails)
    }

    private fun startRequestV2() {
        startActivity(BoardingPassActivity.newInstance(this, mReceipt))
        AnalyticsManager(this).logFormLoad(FormLoad.Details)
        AnalyticsManager(this).logClickEvent(ClickEvent.StartRequestFromDetails)
    }

    /**
     * The plane path ignores reUpload.
     */
    override fun travelWithPlane(reUpload: Boolean) {
        startRequestV2()
    }

    override fun travelWithFerry(reUpload: Boolean) {
        startRequestV1(reUpload)
    }

    override fun travelWithOther(reUpload: Boolean) {

        startRequestV1(reUpload)
    }

    companion object {

        /**
         * onCreate casts this extra to Receipt, so it must hold a serialized Receipt.
         */
        const val RECEIPT = "receipt"

        const val RECEIPT_NUMBER = "receipt_number"

        /**
         * Only RECEIPT is set, so the resulting intent always shows the given receipt without a
         * network load.
         */
        fun newInstance(context: Context, receipt: Receipt): Intent {
            val intent = Intent(context, ReceiptActivity::class.java)
            intent.putExtra(RECEIPT, receipt)
            return intent
        }
    }

    interface ReceiptFragmentInterface {
        fun updateView()
    }
}
