/*
 * Shows a blocking update dialog that the user cannot cancel, offering only two ways out. The
 * cancel button dismisses it, clears stored user data and sends the user to SignInActivity unless
 * that activity is already showing. The update button opens the app's store page for a fixed
 * package id.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.SignInActivity
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.databinding.DialogHardUpdateBinding

class HardUpdateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        val binding = DataBindingUtil.inflate<DialogHardUpdateBinding>(
                LayoutInflater.from(activity!!),
                R.layout.dialog_hard_update,
                null,
                false)

        builder.setView(binding.root)
        // Disables back press and outside taps, leaving the two buttons as the only ways to close
        // it.
        isCancelable = false

        binding.cancel.setOnClickListener {
            dismiss()
            // User data is cleared even when no navigation follows, so sign-in starts fresh.
            Auth.clearUserData(context)
            // When already on SignInActivity, no new activity is started and the current one is
            // not finished.
            if (activity !is SignInActivity) {
                val signIn = Intent(activity, SignInActivity::class.java)
                startActivity(signIn)
                // Finishing the host keeps back navigation from returning to the screen that
                // demanded the update.
                activity!!.finish()
            }

        }
        binding.update.setOnClickListener {
            // Falls back to the web store page when no market app can handle the link
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.app")))
            } catch (e: ActivityNotFoundException) {
                // The https form opens in whatever app handles web links.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.app")))
            }
        }

        return builder.create()
    }

    companion object {
        val TAG: String = HardUpdateDialogFragment::class.java.simpleName
    }
}
