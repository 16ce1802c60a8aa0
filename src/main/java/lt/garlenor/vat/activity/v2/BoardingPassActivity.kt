/*
 * Runs the boarding-pass step for one receipt, then hands off to the customs step. The user either
 * scans a pass or types its details. The fragments call back into this activity, which swaps
 * fragments or forwards the flight number, names and date to BoardingPassVM. Each value the view
 * model emits on isCustomsCheckRequired starts CustomsCheckActivity with the matching check type.
 * The receipt extra is required, and onCreate throws without it.
 */
package lt.garlenor.vat.activity.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import lt.garlenor.vat.fragment.v2.BoardingPassDetailsFragment
import lt.garlenor.vat.fragment.v2.BoardingPassFragment
import lt.garlenor.vat.fragment.v2.ScanBoardingPassFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.`object`.BoardingPass
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.vm.BoardingPassVM

import org.joda.time.DateTime

class BoardingPassActivity : AbstractActivity(),
    BoardingPassFragment.BoardingPassCallback,
    ScanBoardingPassFragment.ScanBoardingPassFragmentCallback,
    BoardingPassDetailsFragment.BoardingPassDetailsCallback {
    companion object {
        val TAG: String = BoardingPassActivity::class.java.simpleName
        private const val RECEIPT = "receipt"
        private const val RECEIPTS_TO_REQUEST = "receipts_to_request"

        fun newInstance(
            context: Context,
            receipt: Receipt,
            receiptsToRequest: ArrayList<String> = arrayListOf()
        ): Intent {
            return Intent(context, BoardingPassActivity::class.java).apply {
                putExtra(RECEIPT, receipt)
                putExtra(RECEIPTS_TO_REQUEST, receiptsToRequest)
            }
        }
    }

    private lateinit var viewmodel: BoardingPassVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built directly rather than through a provider, so each onCreate gets a
        // fresh instance that lives only as long as this activity object.
        viewmodel = BoardingPassVM(getReceipt())
        viewmodel.progress.observe(this, Observer { if (it) showProgress() else hideProgress() })
        // Each emission launches a new CustomsCheckActivity: true maps to REQUIRED, false to
        // NOT_REQUIRED. The receipt passed on is the view model's copy, not a fresh read of the
        // intent.
        viewmodel.isCustomsCheckRequired.observe(this, Observer {
            val type = if (it) CustomsCheckActivity.CustomsCheckType.REQUIRED else CustomsCheckActivity.CustomsCheckType.NOT_REQUIRED
            startActivity(CustomsCheckActivity.newInstance(this, viewmodel.receipt, type, getReceiptsToRequest()))
        })
        // On recreation the fragment manager restores the fragments it had, so the first screen is
        // added only on a fresh start.
        if (savedInstanceState == null) replaceFragment(BoardingPassFragment())
    }

    private fun getReceipt(): Receipt {
        // A missing extra and an extra of the wrong type both end in the IllegalStateException.
        return intent.getSerializableExtra(RECEIPT) as? Receipt
            ?: throw IllegalStateException("Receipt number not passed")
    }

    private fun getReceiptsToRequest(): ArrayList<Receipt> {
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra(RECEIPTS_TO_REQUEST) as ArrayList<Receipt>
    }

    override fun openPassScan() {
        replaceFragment(ScanBoardingPassFragment.newInstance())
    }

    override fun openManualEnter() {
        replaceFragment(BoardingPassDetailsFragment.newInstance())
    }

    override fun onBoardingPassScanned(boardingPass: BoardingPass) {
        replaceFragment(BoardingPassDetailsFragment.newInstance(boardingPass))
    }

    override fun isCustomsCheckRequired(
        flightNumber: String,
        firstName: String,
        lastName: String,
        dateTime: DateTime
    ) {
        // Nothing is returned here; the answer comes back through the isCustomsCheckRequired
        // observer in onCreate.
        viewmodel.isCustomsCheckRequired(flightNumber, firstName, lastName, dateTime)
    }
}
