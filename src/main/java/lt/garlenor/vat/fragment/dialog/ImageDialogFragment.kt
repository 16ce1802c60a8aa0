/*
 * Shows a title and an image in a dialog. newInstance stores both in the arguments bundle.
 * onCreateDialog reads them back through getTitle and getImage, binds them to the inflated layout,
 * and wires the close button to dismiss. Because the values live in arguments, they come back
 * whenever the fragment is rebuilt from them.
 */
package lt.garlenor.vat.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.DialogImageBinding

class ImageDialogFragment : DialogFragment() {

    companion object {
        private var IMAGE = "image"
        private var TITLE = "title"

        val TAG = ImageDialogFragment::class.java.simpleName

        fun newInstance(title: String, image: Int): ImageDialogFragment {
            val bundle = Bundle().apply {
                putString(TITLE, title)
                putInt(IMAGE, image)
            }

            return ImageDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent and filled in before AlertDialog wraps its root,
        // so the bound values are present when the dialog first appears.
        val view = DataBindingUtil.inflate<DialogImageBinding>(LayoutInflater.from(context), R.layout.dialog_image, null, false).apply {
            title = this@ImageDialogFragment.getTitle()
            image = this@ImageDialogFragment.getImage()
            close.setOnClickListener { dismissAllowingStateLoss() }
        }

        return AlertDialog.Builder(activity)
            .setView(view.root)
            .create()
    }

    private fun getTitle() = arguments?.getString(TITLE, "").orEmpty()

    /**
     * getInt returns 0 for a missing key, so this throws only when no arguments bundle was set at
     * all, for example when the fragment was built without newInstance.
     */
    private fun getImage() = arguments?.getInt(IMAGE) ?: throw Exception("Image must be provided")

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
