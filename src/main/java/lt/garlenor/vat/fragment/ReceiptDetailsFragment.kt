/*
 * Shows one receipt's details and offers only the actions its current status allows. The receipt
 * comes in serialized in the fragment arguments through newInstance and is read once in onCreate.
 * updateView then copies its fields into the data-bound layout, and the host ReceiptActivity can
 * call it again through its fragment interface. Each visible button passes the receipt on to
 * another screen: an email dialog for printing, AddReceiptActivity for re-upload, a finish
 * activity for payout, or the activity's own request flow.
 */
package lt.garlenor.vat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.AddReceiptActivity
import lt.garlenor.vat.activity.FinishActivityV1
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.activity.v2.FinishActivityV2
import lt.garlenor.vat.databinding.FragmentReceiptBinding
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsEmailDialogFragment
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsSuccessDialogFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.receipt.PaymentStatus
import lt.garlenor.vat.model.receipt.place.ReceiptStatus
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.Utils

class ReceiptDetailsFragment : AbstractFragment(), ReceiptActivity.ReceiptFragmentInterface {

    private lateinit var mReceipt: Receipt
    private lateinit var mBinding: FragmentReceiptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws when the arguments are missing or have no "receipt" entry, so the fragment has to
        // be created with that key set, as newInstance does.
        mReceipt = arguments?.getSerializable("receipt") as Receipt? ?:
                throw Exception("No receipt found in receipt details fragment.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt, container, false)
        // Has to come after inflate, because updateView writes into mBinding and an unset lateinit
        // would throw.
        updateView()
        return mBinding.root
    }

    /**
     * Because this can run again for the same view, every listener is assigned afresh each time
     * and replaces the earlier one.
     */
    override fun updateView() {
        mBinding.receiptStatus.text = getString(mReceipt.currentPlace.translation)
        // A resource id of 0 means there is no description, which gives null text instead of a
        // resource lookup.
        mBinding.receiptStatusDescription.text = mReceipt.currentPlace.statusDescription.takeIf { it != 0 }?.let { getString(it) }

        mBinding.receiptStatus.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(requireContext(), mReceipt.currentPlace.icon), null, null, null)

        mBinding.refundAmount.text = Utils.formatCurrency(mReceipt.refundAmount, mReceipt.currency)

        mBinding.shopName.text = mReceipt.shopName
        // Joins street, city and country with commas; a null part shows up as the text "null".
        mBinding.shopAddress.text = String.format("%s, %s, %s",
                                                    mReceipt.shopAddress, mReceipt.shopAddressCity, mReceipt.shopCountryName)

        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("dd MMMM yyyy")
        mBinding.purchaseDate.text = sdf.format(mReceipt.purchasedAt)
        mBinding.purchases.text = mReceipt.description

        mBinding.selectPaymentButton.visibility = if (mReceipt.isWaitingForPayoutType) View.VISIBLE else View.GONE
        mBinding.selectPaymentButton.setOnClickListener{ selectPayout() }
        // Prepaid receipts get a submit label; all others ask the user to pick a payout.
        mBinding.selectPaymentButton.setText(if (mReceipt.paymentStatus == PaymentStatus.PREPAID)
                                                            R.string.submit else R.string.button_select_payout)

        mBinding.requestAgain.visibility = if (mReceipt.isWaitingForReupload) View.VISIBLE else View.GONE
        mBinding.requestAgain.setOnClickListener { reuploadImages() }

        mBinding.printReceipt.visibility = if (mReceipt.isReadyForPrint) View.VISIBLE else View.GONE
        mBinding.printReceipt.setOnClickListener{ printReceipt() }

        mBinding.requestNow.visibility = if (mReceipt.isWaitingForImages) View.VISIBLE else View.GONE
        // The cast assumes a ReceiptActivity host and throws ClassCastException under any other
        // activity.
        mBinding.requestNow.setOnClickListener {
            (activity as ReceiptActivity).startRequest(false)
        }

        // Comes after the flag check above, so completed or requested receipts never show the
        // payout button, whatever isWaitingForPayoutType says.
        if (mReceipt.currentPlace == ReceiptStatus.COMPLETED ||
            mReceipt.currentPlace == ReceiptStatus.REQUESTED) {
            mBinding.selectPaymentButton.visibility = View.GONE
        }

        // Runs last, so this text replaces the one set from statusDescription at the top of the
        // method.
        mBinding.receiptStatusDescription.text = mReceipt.currentPlaceDesc
    }

    private fun printReceipt() {
        val forwardReceiptsEmailDialogFragment = ForwardReceiptsEmailDialogFragment()
        val data = Bundle()
        // The dialog expects a list of receipt numbers, so this single receipt goes in a
        // one-element list.
        val numbers = arrayListOf(mReceipt.number.toInt())

        data.putIntegerArrayList(ForwardReceiptsEmailDialogFragment.RECEIPTS_NUMBERS, numbers)
        // The flag is stored under the success dialog's key so that the flow returns to the
        // receipt list when it ends.
        data.putBoolean(ForwardReceiptsSuccessDialogFragment.RETURN_TO_RECEIPT_LIST, true)
        forwardReceiptsEmailDialogFragment.arguments = data
        forwardReceiptsEmailDialogFragment.show(requireActivity().supportFragmentManager, "success")
    }

    private fun reuploadImages() {
        startActivity(AddReceiptActivity.newInstance(requireContext(), mReceipt,
                isFromQr = false, resend = true))
        AnalyticsManager(requireContext()).logClickEvent(AnalyticsManager.ClickEvent.RequestAgain)
    }

    private fun selectPayout() {
        // Automated-process receipts open the V2 finish screen with the customs check marked as
        // not done; others open V1. Both go straight to payout selection.
        val intent = if (mReceipt.isAutomatedProcessEnabled) {
            FinishActivityV2.newInstance(requireContext(), mReceipt.shopCountryCode,
                arrayListOf(mReceipt), customsCheckDone = false, openPayout = true)
        } else {
            FinishActivityV1.newInstance(requireContext(), mReceipt.shopCountryCode,
                arrayListOf(mReceipt), openPayout = true)
        }

        startActivityForResult(intent, PAYMENT_ACTIVITY_REQUEST)
    }

    companion object {
        private var PAYMENT_ACTIVITY_REQUEST = 313

        fun newInstance(receipt: Receipt): ReceiptDetailsFragment {
            val args = Bundle()
            // The key has to match the one onCreate reads.
            args.putSerializable("receipt", receipt)
            val fragment = ReceiptDetailsFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
