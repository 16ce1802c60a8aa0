/*
 * Base activity that applies the locale, draws edge to edge, and while started listens on the
 * default EventBus to toast error and message events and to force sign-in on authorization events.
 * It also gives subclasses and AbstractFragment shared helpers: a reusable progress dialog,
 * back-stacked fragment add or replace, error and info dialogs, a keyboard check and an inset
 * trim.
 */
package lt.garlenor.vat.helper

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.SignInActivity
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.event.AuthorizationRequiredEvent
import lt.garlenor.vat.event.ErrorMessage
import lt.garlenor.vat.event.MessageEvent
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.fragment.dialog.InfoDialogFragment
import lt.garlenor.vat.utils.IntercomHandler
import lt.garlenor.vat.utils.LocaleUtil
import lt.garlenor.vat.widget.ProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbstractActivity : AppCompatActivity() {

    private val TAG = AbstractActivity::class.java.simpleName
    private var progressDialog : ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView
        // These flags lay the content out behind the status bar with stable insets;
        // scrollBelowStatusBar trims the top inset back off when a layout needs that.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleUtil.setLocale becomes the base, so string and resource
        // lookups in this activity go through it.
        super.attachBaseContext(LocaleUtil.setLocale(base))

        Log.d(TAG, "attachBaseContext")
    }

    override fun onResume() {
        super.onResume()

        // Passes whether the current layout contains a bottom_navigation view; this is checked on
        // every resume because each subclass sets its own layout.
        val hasBottomNavigation = findViewById<View>(R.id.bottom_navigation) != null
        IntercomHandler.adjustView(hasBottomNavigation)

    }

    override fun onStart() {
        super.onStart()

        // Registering in onStart and unregistering in onStop pairs each registration with one
        // removal, so the @Subscribe handlers only fire while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorMessage(event: ErrorMessage) {
        Toast.makeText(this, event.getMessage(this), Toast.LENGTH_LONG).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showToast(@StringRes messageResource: Int) {
        showToast(getString(messageResource))
    }

    /**
     * Creates the dialog once and reuses it; while it is already showing, further calls do nothing
     * and do not update the text.
     */
    @JvmOverloads
    fun showProgress(text: String="") {
        if (progressDialog == null) {
            progressDialog = ProgressDialog()
        }

        if(progressDialog?.isShowing == false) {
            Log.i(TAG, "Showing progress dialog")
            progressDialog?.setText(text)
            progressDialog?.show(this)
        }
    }

    fun hideProgress() {
        if (progressDialog != null) {
            progressDialog?.dismissAllowingStateLoss()
            Log.i(TAG, "Progress dialog dismissed")
        }
    }

    fun replaceFragment(fragment: Fragment, @IdRes holder: Int=android.R.id.content,
                        allowStateLoss : Boolean = false) {
        // Added to the back stack with no name, so Back reverses the replace.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
            .replace(holder, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)

        // commit throws once the activity state is saved; commitAllowingStateLoss does not, but
        // the change may be lost if the activity is recreated.
        if (allowStateLoss) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
    }

    fun addFragment(fragment: Fragment, @IdRes holder: Int=android.R.id.content,
                    allowStateLoss : Boolean = false) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
            .add(holder, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)

        if (allowStateLoss) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
    }

    fun showErrorDialog(message: String?, action : (()->Unit)? = null) {
        ErrorDialogFragment.newInstance(
            message = message).show(supportFragmentManager) {
            action?.invoke()
        }
    }

    fun showInfoDialog(text: String) {
        InfoDialogFragment.newInstance(text)
            .show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthRequired(event: AuthorizationRequiredEvent) {
        // Auth.logout runs first, then the sign-in activity starts and finishAffinity finishes
        // this activity and those below it with the same affinity in the task, so Back cannot
        // reach them.
        Auth.logout(applicationContext)

        startActivity(Intent(this, SignInActivity::class.java))
        finishAffinity()

        Toast.makeText(this, getString(R.string.login_required_toast_message), Toast.LENGTH_LONG).show()
    }

    protected fun isKeyboardShown(rootView: View) : Boolean {
        // Threshold in dp, scaled by density below; e.g. at density 2.75 it is 352 px, so a root
        // bottom of 2000 with a visible frame bottom of 1400 gives a 600 px difference and counts
        // as shown.
        val softKeyboardHeight = 128
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - r.bottom
        val isKeyboardShown =  heightDiff > softKeyboardHeight * dm.density

        Log.d(TAG, "isKeyboardShown ? $isKeyboardShown, heightDiff:$heightDiff, density:${dm.density}"+
                "root view height:${rootView.height}, rect:$r")

        return isKeyboardShown
    }

    /**
     * Scroll below status bar by keeping only the bottom system window inset.
     */
    protected fun scrollBelowStatusBar(root: View) {
        // The trimmed insets go both to the view's default inset handling and back as the listener
        // result, so this view drops the top and side insets.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view: View, wi: WindowInsetsCompat ->
            val insets = wi.replaceSystemWindowInsets(0, 0, 0, wi.systemWindowInsetBottom)
            ViewCompat.onApplyWindowInsets(view, insets)
            insets
        }
    }

}
