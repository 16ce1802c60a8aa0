/*
 * Shows the user's receipts as a tab-filtered list backed by ReceiptsListVM, with swipe refresh,
 * an upload action and empty states. onCreateView inflates the binding, builds the view model,
 * observes its LiveData, subscribes to adapter taps, runs init and starts the first load. Both tab
 * changes and new receipts values go through showList, which asks the view model for the selected
 * tab's items and picks the list, a filtered-empty view, an empty view or a no-connection view.
 * onAttach requires the host to implement BottomNavigationListener, which onCreateView then uses.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.Disposable

import lt.garlenor.vat.R
import lt.garlenor.vat.activity.ReceiptActivity
import lt.garlenor.vat.activity.ScanReceiptActivity
import lt.garlenor.vat.adapter.ReceiptListAdapter
import lt.garlenor.vat.databinding.FragmentReceiptListBinding
import lt.garlenor.vat.extension.touchCallback
import lt.garlenor.vat.fragment.dialog.ForwardReceiptsDialogFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.TabListener
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.vm.ReceiptsListVM
import lt.garlenor.vat.widget.ExtendedBottomNavigation

class ReceiptListFragment : AbstractFragment() {

    private lateinit var binding: FragmentReceiptListBinding
    /**
     * Assigned in onAttach, which runs before onCreateView calls setSelected on it.
     */
    private lateinit var bottomNavigationListener: ExtendedBottomNavigation.BottomNavigationListener
    private lateinit var viewmodel: ReceiptsListVM
    private val adapter = ReceiptListAdapter()
    // The adapter outlives the view, so the tap subscription made in onCreateView ends in
    // onDestroyView.
    private var adapterOutput: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_list, container, false)
        // ViewModelProviders returns the instance already stored for this fragment when there is
        // one, so the factory only builds a new ReceiptsListVM from the activity's application the
        // first time.
        viewmodel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return ReceiptsListVM(activity!!.application) as U
            }
        }).get(ReceiptsListVM::class.java)

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again when the view is recreated; the non-null assertions assume the view model never
        // posts null.
        viewmodel.progress.observe(viewLifecycleOwner, Observer {
            if (it!!) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewmodel.swipeProgress.observe(viewLifecycleOwner, Observer {
            binding.swipeLayout.isRefreshing = it!!
        })
        viewmodel.receipts.observe(viewLifecycleOwner, Observer {
            showList()
            // Recomputed on every receipts emission, so the upload icon follows whether any
            // receipt can currently be forwarded.
            binding.uploadIcon.visibility = if (viewmodel.hasAvailableForPrint) View.VISIBLE else View.GONE
        })
        // Fed by the upload icon click in init; each emitted batch opens a new forwarding dialog.
        viewmodel.receiptsForPrint.observe(viewLifecycleOwner, Observer {
            ForwardReceiptsDialogFragment.newInstance(it!!)
                    .show(activity!!.supportFragmentManager, ForwardReceiptsDialogFragment.TAG)
        })
        adapterOutput = adapter.output.subscribe {
            startActivity(ReceiptActivity.newInstance(activity!!, it))
        }
        // Must run after viewmodel is assigned, because the listeners it installs call into the
        // view model.
        init()
        // The first load passes true, while swipe refresh and the no-connection retry call
        // loadReceipts without an argument.
        viewmodel.loadReceipts(true)
        binding.receiptListView.touchCallback { y ->
            binding.title.reactToScroll(y)
        }
        bottomNavigationListener.setSelected(0)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapterOutput?.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExtendedBottomNavigation.BottomNavigationListener) {
            bottomNavigationListener = context
        } else {
            // Failing here keeps the lateinit listener from being read unset later.
            throw Exception("Activity must implement BottomNavigationListener")
        }
    }

    companion object {

        fun newInstance(): ReceiptListFragment {
            return ReceiptListFragment()
        }
    }

    private fun init() {
        binding.uploadIcon.setOnClickListener {
            viewmodel.getReceiptsForPrint()
        }
        binding.tabsLayout.tabsLayout.addOnTabSelectedListener(object : TabListener() {
            override fun onSelected(tab: TabLayout.Tab) {
                // Tab positions map to analytics values: 1 is Pending, 2 Completed, 3 Rejected,
                // and 0 or any other position All.
                AnalyticsManager(context!!).logMyRefundTabs(
                        when (tab.position) {
                            1 -> AnalyticsManager.MyRefundTabs.Pending
                            2 -> AnalyticsManager.MyRefundTabs.Completed
                            3 -> AnalyticsManager.MyRefundTabs.Rejected
                            else -> AnalyticsManager.MyRefundTabs.All
                        }
                )
                // Re-filters the list for the newly selected tab.
                showList()
            }
        })
        binding.receiptListView.adapter = adapter
        binding.swipeLayout.setOnRefreshListener {
            viewmodel.loadReceipts()
        }
    }

    private fun showList() {
        val list = viewmodel.getListItems(binding.tabsLayout.tabsLayout.selectedTabPosition)
        if (list.isNotEmpty()) {
            binding.emptyView.visibility = View.GONE
            binding.tabsLayout.tabsLayout.visibility = View.VISIBLE
            binding.receiptListView.visibility = View.VISIBLE
            adapter.updateReceipts(list)
        } else {
            // Receipts exist but none match this tab, so the tabs stay visible and the user can
            // switch to another filter.
            if (viewmodel.hasReceipts()) {
                binding.emptyView.visibility = View.GONE
                binding.receiptListView.visibility = View.GONE
                binding.emptyView.showEmptyFilteredList {
                    addReceipt()
                }
            } else {
                // Without any receipts the tabs are hidden; the empty view offers scanning when
                // the network is available, and otherwise a retry that reloads.
                binding.tabsLayout.tabsLayout.visibility = View.GONE
                binding.receiptListView.visibility = View.GONE
                if (Utils.isNetworkAvailable(context!!)) {
                    binding.emptyView.showEmpty {
                        addReceipt()
                    }
                } else {
                    binding.emptyView.showNoConnection {
                        viewmodel.loadReceipts()
                    }
                }
            }
        }
    }

    private fun addReceipt() {
        startActivity(ScanReceiptActivity.newInstance(context!!))
    }

}
