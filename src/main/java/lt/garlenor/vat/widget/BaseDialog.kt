/*
 * A DialogFragment base that also works without a dialog window and hides the soft keyboard on
 * dismiss. It shows itself through one transaction under the tag "dialog", replacing whatever
 * fragment held that tag.
 */
package lt.garlenor.vat.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class BaseDialog : DialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With no dialog, turning showsDialog off before super makes DialogFragment skip its
        // dialog setup and act as a plain fragment.
        if (dialog == null) {
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        //hack to hide keyboard on dialog close
        val activity = activity
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Nothing is hidden unless an IME is active and some view in the dialog has focus;
            // that view supplies the window token.
            if (this.dialog != null && imm.isActive) {
                val view = this.dialog?.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * If the fragment is not attached, its activity is null and nothing is shown.
     */
    fun show(fragment: Fragment, requestCode: Int) {
        setTargetFragment(fragment, requestCode)
        show(fragment.activity)
    }

    fun show(activity: FragmentActivity?) {
        if (activity != null && !activity.isFinishing) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag("dialog")

            // A back-stack entry is added only when no "dialog" fragment was replaced and a target
            // is set, so Back can undo the transaction.
            if (prev != null) {
                ft.remove(prev)
            } else if (targetFragment != null) {
                ft.addToBackStack(null)
            }

            ft.remove(this)
            ft.add(this, "dialog")
            // The commit succeeds even after state is saved, but the change may then be lost on
            // restore.
            ft.commitAllowingStateLoss()
        }
    }
}
