/*
 * Hosts the signed-in user's main screen: a bottom navigation bar whose button callbacks swap
 * fragments into the holder container, plus update dialogs and an Intercom unread-count badge.
 * onCreate inflates the layout and hands the bar to this activity. It starts the data update
 * service only after login or registration, then either opens a shop's details from a "shop_id"
 * extra or selects the refunds tab. The unread-count listener is attached in onResume and detached
 * in onPause, so badge updates arrive only while the activity is in the foreground. A hard update
 * event is handled on the main thread by showing the hard update dialog.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import io.intercom.android.sdk.UnreadConversationCountListener
import java.util.Date
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ActivityUserAreaBinding
import lt.garlenor.vat.event.HardUpdateEvent
import lt.garlenor.vat.fragment.MyIDFragment
import lt.garlenor.vat.fragment.QuickMenuFragment
import lt.garlenor.vat.fragment.ReceiptListFragment
import lt.garlenor.vat.fragment.SettingsFragment
import lt.garlenor.vat.fragment.dialog.HardUpdateDialogFragment
import lt.garlenor.vat.fragment.dialog.SoftUpdateDialogFragment
import lt.garlenor.vat.fragment.locator.ShopDetailsFragment
import lt.garlenor.vat.fragment.locator.ShopLocatorFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.services.DataUpdateService
import lt.garlenor.vat.utils.IntercomHandler
import lt.garlenor.vat.widget.ExtendedBottomNavigation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main user area activity
 */
class UserAreaActivity : AbstractActivity(), ExtendedBottomNavigation.BottomNavigationListener {
    private lateinit var binding: ActivityUserAreaBinding
    /**
     * Kept as a single field so the same instance is passed to add and remove, letting onPause
     * detach exactly the listener onResume attached.
     */
    private val unreadConversationCountListener = object : UnreadConversationCountListener {
        override fun onCountUpdate(count: Int) {
            binding.bottomNavigation.setNotificationCount(count)
        }
    }

    companion object {
        private val TAG = UserAreaActivity::class.java.simpleName
        const val IS_LOGIN_OR_REGISTRATION = "login_or_registration"
        const val LAST_FRAGMENT = "last_fragment"
        /**
         * Tab positions for the bottom bar: REFUNDS is the default selection on launch, and
         * SHOP_LOCATOR is selected before opening a shop's details.
         */
        const val REFUNDS = 0
        const val MY_ID = 1
        const val SHOP_LOCATOR = 2
        const val MORE = 3

        init {
            // Runs once when the companion object is initialized, enabling vector drawables loaded
            // from resources on older platform versions.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Returns new {@link UserAreaActivity} intent
         *
         * @param context context
         * @return intent
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, UserAreaActivity::class.java)
        }
    }

    /**
     * On create
     *
     * @param savedInstanceState Save instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_area)
        // The bar is given this activity as its listener before either click call below.
        binding.bottomNavigation.init(this)

        if (isPostLogin()) {
            DataUpdateService.start(this)
        }

        if (shouldOpenShop()) {
            openShop()
        } else {
            binding.bottomNavigation.click(REFUNDS)
        }

        // The preference decides whether a soft update is pending at all; showSoftUpdateDialog
        // then limits showing it to once per 24 hours.
        if (Preferences.shouldShowSoftUpdate(this)) {
            showSoftUpdateDialog()
        }

        IntercomHandler.register(this)
    }

    /**
     * Override on resume
     */
    override fun onResume() {
        super.onResume()
        // Reads the current count right away so the badge is correct on resume, before the
        // listener reports any later changes.
        IntercomHandler.handleNotificationCount {
            binding.bottomNavigation.setNotificationCount(it)
        }
        IntercomHandler.addUnreadConversationCountListener(unreadConversationCountListener)
        IntercomHandler.handlePush()
    }

    override fun onPause() {
        super.onPause()
        IntercomHandler.removeUnreadConversationCountListener(unreadConversationCountListener)
    }

    /**
     * Override on back press
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        // With one or no back-stack entries, the activity finishes instead of popping, so back
        // never leaves the holder empty.
        if (manager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onButton1Click() {
        replaceFragment(ReceiptListFragment.newInstance(), R.id.holder)
    }

    override fun onButton2Click() {
        replaceFragment(MyIDFragment.newInstance(), R.id.holder)
    }

    override fun onButton3Click() {
        replaceFragment(ShopLocatorFragment(), R.id.holder)
    }

    override fun onButton4Click() {
        replaceFragment(SettingsFragment(), R.id.holder)
    }

    override fun onCenterButtonClick() {
        // Uses the replaceFragment overload without a container id, unlike the four tab buttons.
        replaceFragment(QuickMenuFragment.newInstance())
    }

    override fun clearSelection() {
        binding.bottomNavigation.deselect(false)
    }

    override fun setSelected(tabPosition: Int) {
        binding.bottomNavigation.setSelected(tabPosition)
    }

    private fun showSoftUpdateDialog() {
        val dialogDate = Preferences.getSoftUpdateLastShown(this)
        val now = Date()
        // Elapsed milliseconds since the dialog was last shown. Integer division truncates, so
        // 23h59m gives 23 and no dialog, while 24h gives 24 and the dialog shows.
        val nowToDialogDiff = now.time - dialogDate.time
        val hourMillis: Long = 1000 * 60 * 60
        if (nowToDialogDiff / hourMillis >= 24) {
            // Any progress indicator is hidden before the dialog is shown on top.
            hideProgress()
            val softUpdateDialogFragment = SoftUpdateDialogFragment()
            softUpdateDialogFragment.show(supportFragmentManager, SoftUpdateDialogFragment.TAG)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHardUpdateEvent(event: HardUpdateEvent) {
        // Progress is hidden first, as in showSoftUpdateDialog, so the hard update dialog is not
        // covered.
        hideProgress()
        val hardUpdateDialogFragment = HardUpdateDialogFragment()
        hardUpdateDialogFragment.show(supportFragmentManager, HardUpdateDialogFragment.TAG)
    }

    private fun openShop() {
        // Falls back to 0 only if the extra is not an int, because openShop is reached only after
        // shouldOpenShop found the key.
        val shopId = intent.getIntExtra("shop_id", 0)
        binding.bottomNavigation.click(SHOP_LOCATOR)
        // Defers the details fragment to a later main-looper pass, so it is applied after the work
        // started by selecting the locator tab.
        Handler().postDelayed(
            {
                replaceFragment(ShopDetailsFragment.newInstance(shopId), R.id.holder)
            },
            1
        )
    }

    private fun shouldOpenShop(): Boolean {
        // A null intent or a missing extra both give false, so the refunds tab opens instead.
        return intent?.hasExtra("shop_id") ?: false
    }

    private fun isPostLogin(): Boolean {
        // True only when the launching intent set the flag, which is what starts DataUpdateService
        // in onCreate.
        return intent?.getBooleanExtra(IS_LOGIN_OR_REGISTRATION, false) ?: false
    }
}
