package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogSoftUpdateBinding

class SoftUpdateDialogFragment : DialogFragment() {

    init {
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder and the inflater both need an attached activity, so a detached fragment
        // throws here.
        val builder = AlertDialog.Builder(activity!!)

        val binding: DialogSoftUpdateBinding = DataBindingUtil.inflate(
            activity!!.layoutInflater,
            R.layout.dialog_soft_update,
            null,
            false
        )

        builder.setView(binding.root)
        builder.setCancelable(false)

        binding.remindLater.setOnClickListener {
            Preferences.setSoftUpdateLastShown(activity)
            dismiss()
        }
        binding.update.setOnClickListener {
            Preferences.setSoftUpdateLastShown(activity)
            try {
                // Unlike remind later, this branch does not dismiss, so the dialog is still open
                // when the user comes back.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.customcash"))
                )
            } catch (e: ActivityNotFoundException) {
                // This only runs when ActivityNotFoundException is thrown because no app resolves
                // the market: intent.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.customcash"))
                )
            }
        }

        return builder.create()
    }

    companion object {
        val TAG: String = SoftUpdateDialogFragment::class.java.simpleName
    }

}
