/*
 * Finishing screen for the V1 receipt process. It reports the V1 process type to
 * AbstractFinishActivity, builds its launch intent with receipts, a payout flag and a country
 * code, and sends "add more" to AddReceiptActivity with the current receipt list.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent

import lt.garlenor.vat.model.`object`.Receipt

class FinishActivityV1 : AbstractFinishActivity() {
    override fun getProcessType() = ScanReceiptActivity.ProcessType.V1

    companion object {
        fun newInstance(context: Context, countryCode: String, receiptsToRequest: ArrayList<Receipt>, openPayout: Boolean): Intent {
            val intent = Intent(context, FinishActivityV1::class.java)
            // The list goes in through the Serializable putExtra overload, so every Receipt in it
            // must be serializable too.
            intent.putExtra("receipts_to_request", receiptsToRequest)
            intent.putExtra("open_payout", openPayout)
            intent.putExtra("country_code", countryCode)
            return intent
        }
    }

    /**
     * Passes the given receipt and the current receiptsToRequest on, with false as the final flag.
     */
    override fun getAddMoreIntent(receipt: Receipt): Intent {
        return AddReceiptActivity.newInstance(this, receipt, receiptsToRequest, false)
    }
}
