/*
 * Shows the splash layout, records partner data from any incoming dynamic link, and hands
 * navigation to a SplashAVM built with the application. On each resume it either asks for terms
 * acceptance first or starts the view model after a short delay. The view model's action stream
 * then either opens the next screen and closes this task's activities, or shows a question dialog
 * whose positive answer calls start again with the same intent.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.fragment.dialog.QuestionDialogFragment
import lt.garlenor.vat.fragment.dialog.TacDialogFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.utils.PartnerId
import lt.garlenor.vat.vm.SplashAVM
import lt.garlenor.vat.vm.SplashAction

class SplashScreenActivity : AbstractActivity() {
    private lateinit var viewmodel: SplashAVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // The link lookup runs independently of the view model start, and its listeners are
        // registered with this activity.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                PartnerId.handleDynamicLink(this, pendingDynamicLinkData)
            }
            .addOnFailureListener(this) { e -> Log.w(TAG, "Failure getting dynamic link:", e) }

        // A custom factory is used because SplashAVM takes the Application as a constructor
        // argument.
        viewmodel = ViewModelProviders.of(
            this@SplashScreenActivity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                    (SplashAVM(application) as T)
            }).get(SplashAVM::class.java)

        viewmodel.action.observe(this, Observer { action ->
            if (action is SplashAction.OpenNext) {
                startActivity(action.intent)
                // finishAffinity closes this activity and those below it with the same affinity,
                // so Back does not return to the splash.
                finishAffinity()
            } else if (action is SplashAction.Error) {
                QuestionDialogFragment.newInstance(action.data)
                    .apply {
                        positiveCallback = {
                            viewmodel.start(intent)
                        }
                        negativeCallback = { finish() }
                    }
                    .show(supportFragmentManager)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (TacDialogFragment.shouldShowDialog(this)) {
            showTacDialog()
        } else {
            // The 500 ms delay keeps the splash visible briefly before the view model starts.
            Handler().postDelayed({ viewmodel.start(intent) }, 500)
        }
    }

    private fun showTacDialog() {
        TacDialogFragment.newInstance().show(supportFragmentManager) { result ->
            if (result) {
                Preferences.setUserAcceptedTac(this, true)
                viewmodel.start(intent)
            } else {
                finishAffinity()
            }
        }
    }

    companion object {

        private val TAG = SplashScreenActivity::class.java.simpleName
        const val SHOP_ID = "shop_id"

        /**
         * Builds an intent for this activity carrying the shop id under SHOP_ID; a null id is
         * still stored as an extra.
         */
        fun openShop(context: Context, shopId: Int?): Intent =
            Intent(context, SplashScreenActivity::class.java)
                .apply { putExtra(SHOP_ID, shopId) }

    }
}
