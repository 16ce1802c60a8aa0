/*
 * Tells the user a shop is not covered and lets them suggest it. newInstance stores the shop name
 * in arguments. The suggest button logs that name through AnalyticsManager, shows a confirmation
 * toast and dismisses. The close button only dismisses. The dialog window is made transparent and
 * undimmed so only the inflated layout is drawn.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogNotCcShopBinding
import lt.garlenor.vat.utils.AnalyticsManager

class NotCcShopDialogFragment : DialogFragment() {

    companion object {
        private var SHOP_NAME = "shop_name"

        val TAG = NotCcShopDialogFragment::class.java.simpleName

        fun newInstance(shopName: String): NotCcShopDialogFragment {
            return NotCcShopDialogFragment().apply {
                this.arguments = Bundle().apply { putString(SHOP_NAME, shopName) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached to an activity when the dialog is built.
        val activity = this.activity!!

        val view = DataBindingUtil.inflate<DialogNotCcShopBinding>(activity.layoutInflater, R.layout.dialog_not_cc_shop, null, false).apply {
            close.setOnClickListener { dismissAllowingStateLoss() }

            suggestToJoin.setOnClickListener {
                AnalyticsManager(this@NotCcShopDialogFragment.activity!!).logShopSuggestion(getShopName())
                Toast.makeText(this@NotCcShopDialogFragment.activity!!, R.string.shop_locator_not_cc_shop_submited, Toast.LENGTH_LONG).show()
                dismissAllowingStateLoss()
            }
        }

        val builder = AlertDialog.Builder(activity)
            .setView(view.root)

        return builder.create().apply {
            // Applied after create(), once the Dialog exists and its window can be changed; the
            // screen behind stays undimmed and only the layout is drawn.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun getShopName() = arguments?.getString(SHOP_NAME, "").orEmpty()
}
