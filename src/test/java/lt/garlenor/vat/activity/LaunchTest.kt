/*
 * Robolectric tests of the app start. A first launch must fetch currencies and open the intro, and
 * a signed-in user who saw the intro must land in the user area. When the currency fetch fails, a
 * cached list lets the splash go on and pass the shop id along. With no cached list, the splash
 * shows a retry dialog whose cancel closes it.
 */
package lt.garlenor.vat.activity

import lt.garlenor.vat.Backend
import lt.garlenor.vat.Preferences
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonNull
import lt.garlenor.vat.R
import lt.garlenor.vat.api.CurrenciesRepository
import lt.garlenor.vat.fragment.dialog.QuestionDialogFragment
import lt.garlenor.vat.model.`object`.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchFetchesTheCurrenciesAndOpensTheIntro() {
        Backend.launch()

        assertEquals(HowToUseActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        assertTrue(CurrenciesRepository.hasCurrencies(app))
    }

    @Test
    fun signedInUserEndsInTheUserArea() {
        UserSteps.signIn()
        Preferences.setHowItWorksWasShown(app)

        Backend.launch()

        assertEquals(UserAreaActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    /** The stand-in answers the currency list without data, so the fetch fails. */
    private fun <T> withoutCurrencies(run: () -> T): T {
        // The value returned by set is put back in finally, even if run throws, so later tests do
        // not start without currencies.
        val seeded = Backend.server.set("currencies", JsonNull.INSTANCE)
        try {
            return run()
        } finally {
            Backend.server.set("currencies", seeded)
        }
    }

    @Test
    fun failedFetchWithACachedListMovesOnWithTheShopId() {
        // Caches one currency before the fetch fails, so the splash has a list to fall back on.
        CurrenciesRepository.setCurrencies(app, listOf(Currency("EUR", "Euro", "€")))

        val next = withoutCurrencies {
            Backend.start(SplashScreenActivity.openShop(app, 7))
            Backend.nextStartedActivity()
        }

        assertEquals(HowToUseActivity::class.java.name, next.component!!.className)
        // The 7 given to openShop must reach the next screen as shop_id; the default 0 would mean
        // it was lost.
        assertEquals(7, next.getIntExtra("shop_id", 0))
    }

    @Test
    fun failedFetchWithNoCacheAsksToRetryAndCancelCloses() {
        withoutCurrencies {
            val splash = Backend.launch() as FragmentActivity
            var dialog: QuestionDialogFragment? = null
            // Tries up to 200 times, advancing the main looper 100 ms each time, until the dialog
            // fragment exists and has built its dialog; the short sleep gives work off the main
            // thread time to run.
            for (i in 1..200) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                dialog = splash.supportFragmentManager.findFragmentByTag(QuestionDialogFragment.TAG) as QuestionDialogFragment?
                if (dialog?.dialog != null) break
                Thread.sleep(20)
            }
            // Fails with a null pointer if the dialog did not appear within the loop.
            dialog!!.dialog!!.findViewById<View>(R.id.negative).performClick()
            assertTrue(splash.isFinishing)
        }
        // Cancelling must leave no currency list cached.
        assertTrue(!CurrenciesRepository.hasCurrencies(app))
    }
}
