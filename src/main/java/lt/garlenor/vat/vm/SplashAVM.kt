/*
 * Decides which screen follows the splash. If the stored currency load time is older than
 * Config.CURRENCIES_CACHE_TIME, the list is fetched first; otherwise navigation starts at once.
 * The result goes out through action, either as OpenNext with the chosen intent or, when no
 * currencies are stored at all, as Error with a retry/cancel dialog. The launching intent is
 * passed through every path so that a "shop_id" extra reaches the next screen.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.content.Intent
import lt.garlenor.vat.Config
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.HowToUseActivity
import lt.garlenor.vat.activity.HowToUseType
import lt.garlenor.vat.activity.SignInActivity
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.fragment.dialog.QuestionDialogData
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.jobs.OffersCheckingJob
import lt.garlenor.vat.jobs.UserUpdateJob
import lt.garlenor.vat.model.`object`.Currency
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.services.DataUpdateService

class SplashAVM(app: Application) : AVM(app) {

    private val _action = SingleLiveEvent<SplashAction>()
    val action get() = _action

    /**
     * Entry point. The caller's intent is kept only so its extras can be copied onto the next
     * screen's intent.
     */
    fun start(intent: Intent) {
        if (shouldUpdateCurrencies()) {
            updateCurrencies(intent = intent)
        } else {
            startNextActivity(extrasIntent = intent)
        }
    }

    private fun updateCurrencies(intent: Intent) {
        disposables += NetworkService.getCurrencies()
            .subscribeWith(object : Callback<List<Currency>>(true) {
                override fun onSuccess(response: List<Currency>) {
                    // setCurrencies reports whether the stored list changed. The load time is
                    // written only when it did, so a failed save leaves the cache stale and the
                    // next start fetches again.
                    val currenciesUpdated = CurrenciesRepository.setCurrencies(context, response)
                    if (currenciesUpdated) {
                        Preferences.setLastCurrenciesLoadTime(context, System.currentTimeMillis())
                    }
                    // An error is shown only when this update saved nothing and no earlier list
                    // exists. An old cached list is still enough to continue.
                    if (!currenciesUpdated && !CurrenciesRepository.hasCurrencies(context)) {
                        postError(getString(R.string.unknown_error))
                    } else startNextActivity(extrasIntent = intent)
                }

                override fun onFailure(apiError: ApiError) {
                    // A network failure falls back the same way: cached currencies let navigation
                    // go on, and only an empty store produces the error dialog.
                    if (!CurrenciesRepository.hasCurrencies(context)) postError(apiError.errorMessage)
                    else startNextActivity(extrasIntent = intent)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The message is wrapped with retry and cancel labels and emitted as Error. No navigation
     * happens on this path.
     */
    private fun postError(message: String) {
        val dialogData = QuestionDialogData(
            message,
            getString(R.string.common_retry),
            getString(R.string.common_cancel),
            false
        )
        _action.sendAction(SplashAction.Error(dialogData))
    }

    private fun startNextActivity(extrasIntent: Intent) {
        val isSignedIn = UserInfo.isUserSignedIn(context)
        // The intro check comes first, so it wins even for a signed-in user. For example, a show
        // state of 0 opens HowToUseActivity rather than UserAreaActivity.
        val intent: Intent = when {
            shouldShowHowItWorks() -> HowToUseActivity.newInstance(context, HowToUseType.INTRO)
            isSignedIn -> Intent(context, UserAreaActivity::class.java)
            else -> Intent(context, SignInActivity::class.java)
        }
        // The background jobs depend only on sign-in, so they still start when the intro screen is
        // chosen.
        if (isSignedIn) {
            UserUpdateJob.now()
            OffersCheckingJob.runIfNeeded()
            DataUpdateService.start(context)
        }
        // The shop id is copied as a Serializable only when present, and it is attached to
        // whichever screen was picked.
        if (extrasIntent.hasExtra("shop_id")) {
            intent.putExtra("shop_id", extrasIntent.getSerializableExtra("shop_id"))
        }
        _action.sendAction(SplashAction.OpenNext(intent))
    }

    private fun shouldShowHowItWorks(): Boolean {
        val showData = Preferences.getHowItWorksShowData(context)
        // A first value of 0 always shows the intro. A value of 1 shows it once an hour has passed
        // since the stored time: with a stored 1,000 ms and a current 3,601,001 ms, the difference
        // of 3,600,001 passes. Any other value never shows it.
        return when (showData.first) {
            0 -> true
            // 3600000 ms = one hour
            1 -> System.currentTimeMillis() - showData.second > 3600000
            else -> false
        }
    }

    private fun shouldUpdateCurrencies(): Boolean {
        val lastUpdateTime = Preferences.getLastCurrenciesLoadTime(context)
        // The comparison is strict, so an age exactly equal to the cache time does not trigger a
        // fetch.
        return System.currentTimeMillis() - lastUpdateTime > Config.CURRENCIES_CACHE_TIME
    }
}
