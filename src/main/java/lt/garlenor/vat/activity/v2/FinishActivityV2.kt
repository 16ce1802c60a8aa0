/*
 * Finish screen for the V2 process, built on AbstractFinishActivity. newInstance packs the receipt
 * list, payout flag, country code and customs flag into extras. When the user adds another
 * receipt, the screen sends them back into CustomsCheckActivity, skipping the boarding-pass step.
 */
package lt.garlenor.vat.activity.v2

import android.content.Context
import android.content.Intent

import lt.garlenor.vat.activity.AbstractFinishActivity
import lt.garlenor.vat.activity.ScanReceiptActivity
import lt.garlenor.vat.model.`object`.Receipt

class FinishActivityV2 : AbstractFinishActivity() {
    companion object {
        const val CUSTOMS_CHECK_DONE = "customs_check_done"

        fun newInstance(
            context: Context,
            countryCode: String, receiptsToRequest: ArrayList<Receipt>,
            customsCheckDone: Boolean, openPayout:Boolean
        ): Intent {
            return Intent(context, FinishActivityV2::class.java).apply {
                putExtra("receipts_to_request", receiptsToRequest)
                putExtra("open_payout", openPayout)
                putExtra("country_code", countryCode)
                putExtra(CUSTOMS_CHECK_DONE, customsCheckDone)
            }
        }
    }

    override fun getProcessType(): ScanReceiptActivity.ProcessType = ScanReceiptActivity.ProcessType.V2

    /**
     * The extra is required: an intent not built by newInstance makes getAddMoreIntent throw.
     */
    private fun isCustomsCheckDone(): Boolean {
        if(!intent.hasExtra(CUSTOMS_CHECK_DONE)){
            throw Exception("No required extra")
        }

        return intent.getBooleanExtra(CUSTOMS_CHECK_DONE, false)
    }

    /**
     * With a check already done the next receipt starts at DONE, which is the signed photo;
     * otherwise it starts at NOT_REQUIRED, which is the plain photo.
     */
    override fun getAddMoreIntent(receipt: Receipt) = CustomsCheckActivity.newInstance(
        this, receipt,
        if(isCustomsCheckDone()) CustomsCheckActivity.CustomsCheckType.DONE
        else CustomsCheckActivity.CustomsCheckType.NOT_REQUIRED,
        receiptsToRequest)

}
