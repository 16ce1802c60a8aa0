/*
 * Shows a quick menu with find-customs, tutorial, help and refund actions, plus a close button.
 * Each action first pops the back stack through close() and then opens its target. The help button
 * shows the unread Intercom conversation count. onResume reads the current count and registers a
 * listener, and onPause removes that listener, so the count is updated only while the fragment is
 * resumed. onAttach requires the host to implement BottomNavigationListener, whose selection is
 * cleared when the airports screen opens.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.intercom.android.sdk.UnreadConversationCountListener
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.HowToUseActivity
import lt.garlenor.vat.activity.HowToUseType
import lt.garlenor.vat.activity.ScanReceiptActivity
import lt.garlenor.vat.databinding.FragmentQuickMenuBinding
import lt.garlenor.vat.fragment.findcustoms.AirportsFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.IntercomHandler
import lt.garlenor.vat.widget.ExtendedBottomNavigation

class QuickMenuFragment : AbstractFragment() {

    companion object {
        fun newInstance() = QuickMenuFragment()
    }

    /**
     * Assigned in onCreateView; the count callbacks write to it, so they must not fire before the
     * view exists.
     */
    private lateinit var binding: FragmentQuickMenuBinding

    private lateinit var bottomNavigationListener: ExtendedBottomNavigation.BottomNavigationListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickMenuBinding.inflate(inflater, container, false)

        binding.findCustoms.setOnClickListener {
            close()
            // Open the airports screen only if it is not already shown
            if (fragmentManager?.fragments?.find { it is AirportsFragment } == null) {
                // The bottom navigation selection is cleared before AirportsFragment replaces the
                // content of R.id.holder.
                bottomNavigationListener.clearSelection()
                (activity as AbstractActivity).replaceFragment(AirportsFragment.newInstance(), R.id.holder)
            }
        }

        binding.watchTutorial.setOnClickListener {
            close()
            startActivity(HowToUseActivity.newInstance(context!!, HowToUseType.AGAIN))
        }

        binding.getHelp.root.setOnClickListener {
            close()
            IntercomHandler.displayMessenger()
        }

        binding.refundNow.setOnClickListener {
            // The click is logged before the menu is closed and the scan screen is started.
            AnalyticsManager(context!!).logClickEvent(AnalyticsManager.ClickEvent.StartRequestFromPlus)
            close()
            startActivity(ScanReceiptActivity.newInstance(context!!))
        }

        binding.close.setOnClickListener { close() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches the current count once; the listener below covers later changes.
        IntercomHandler.handleNotificationCount {
            binding.getHelp.count = it
        }
        IntercomHandler.addUnreadConversationCountListener(unreadConversationCountListener)
    }

    /**
     * Created once with the fragment, so the same instance is both added in onResume and removed
     * in onPause.
     */
    private val unreadConversationCountListener = UnreadConversationCountListener {
        binding.getHelp.count = it
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExtendedBottomNavigation.BottomNavigationListener) {
            bottomNavigationListener = context
        } else {
            throw Exception("Activity must implement BottomNavigationListener")
        }
    }

    private fun close() {
        // popBackStack is asynchronous, so the code after close() in each click handler still runs
        // while the fragment is attached.
        fragmentManager?.popBackStack()
    }

    override fun onPause() {
        super.onPause()
        IntercomHandler.removeUnreadConversationCountListener(unreadConversationCountListener)
    }
}
