/*
 * Shows the settings list in an ObservableRecyclerView whose scroll events are forwarded to the
 * Title widget, and passes 3 to the host's bottom navigation as the selected item. The host
 * activity must implement BottomNavigationListener: onAttach stores it, and onCreateView uses it
 * after that. The adapter is created once per view and asked to repopulate its items on every
 * resume.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView

import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.SettingsAdapter
import lt.garlenor.vat.extension.touchCallback
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.widget.ExtendedBottomNavigation.BottomNavigationListener
import lt.garlenor.vat.widget.Title

class SettingsFragment : AbstractFragment() {

  private lateinit var bottomNavigationListener: BottomNavigationListener

  private var mAdapter: SettingsAdapter? = null

  @BindView(R.id.title)
  lateinit var mTitle: Title

  @BindView(R.id.settingsListView)
  lateinit var mSettingsView: ObservableRecyclerView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_settings, container, false)
    ButterKnife.bind(this, view)
    mAdapter = SettingsAdapter(activity!!)
    mSettingsView.adapter = mAdapter
    mSettingsView.touchCallback {
      mTitle.reactToScroll(it)
    }

    // Relies on onAttach having already set the lateinit listener, which the fragment lifecycle
    // guarantees by running onAttach before onCreateView.
    bottomNavigationListener.setSelected(3)

    return view
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is BottomNavigationListener) {
      bottomNavigationListener = context
    } else {
      // A host without the interface fails here at attach time, not later with an uninitialized
      // lateinit inside onCreateView.
      throw Exception("Activity must implement BottomNavigationListener")
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not just at view creation; the safe call skips it while no view, and
    // so no adapter, exists yet.
    mAdapter?.populateSettingsItems()
  }
}
