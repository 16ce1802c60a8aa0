/*
 * Base fragment that, while started, is registered on the default EventBus and forwards progress
 * calls to a hosting AbstractActivity. Its helpers swap fragments in this fragment's own container
 * or in the activity's, always committing with state loss allowed, and show an error dialog with
 * the common error title.
 */
package lt.garlenor.vat.helper

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import lt.garlenor.vat.R
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class AbstractFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun showProgress() {
        // Outside an AbstractActivity host, or when detached, these progress calls do nothing.
        if(activity is AbstractActivity) {
            (activity as AbstractActivity).showProgress()
        }
    }

    fun showProgress(text: String) {
        if(activity is AbstractActivity) {
            (activity as AbstractActivity).showProgress(text)
        }
    }

    fun hideProgress() {
        if(activity is AbstractActivity) {
            (activity as AbstractActivity).hideProgress()
        }
    }

    protected fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @Subscribe
    fun emptySubscribe(error: Error) {
        // intentionally left blank
    }

    protected fun replaceFragment(fragment: AbstractFragment, holder: Int, addToBackStack: Boolean = true,
                                  withAnimation: Boolean = true) {

        // Uses childFragmentManager, so holder must be a view inside this fragment's layout.
        var fragmentTransaction = childFragmentManager.beginTransaction()
            .replace(holder, fragment)

        if(withAnimation) {
            fragmentTransaction = fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }

        if(addToBackStack) {
            fragmentTransaction = fragmentTransaction.addToBackStack(null)
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    protected fun replaceParentFragment(fragment: AbstractFragment, holder: Int=android.R.id.content,
                                        addToBackStack: Boolean = true, withAnimation: Boolean = true) {

        // Goes through the activity's manager, defaulting to its content root; the fragment must
        // be attached or activity!! throws.
        var fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            .replace(holder, fragment)

        if(withAnimation) {
            fragmentTransaction = fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }

        if(addToBackStack) {
            fragmentTransaction = fragmentTransaction.addToBackStack(null)
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    protected fun showErrorDialog(message: String) {
        val errorDialog = ErrorDialogFragment.newInstance(getString(R.string.common_error), message)
        errorDialog.show(childFragmentManager)
    }

}
