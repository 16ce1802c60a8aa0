/*
 * Shows a four-page introduction in a swipeable pager with dot indicators, one
 * HowItWorksPageFragment per HowItWorksPage. onCreate binds the views, fills the adapter's page
 * list and attaches it to the pager. Each page fragment calls back into nextButtonPressed through
 * the HowItWorksFragmentParent interface, which either advances the pager or ends the activity
 * after the last page. The skip button is hidden, so on screen the way out is the last page's
 * button or back navigation.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.tabs.TabLayout

import lt.garlenor.vat.R
import lt.garlenor.vat.event.TokenExpiredEvent
import lt.garlenor.vat.fragment.HowItWorksPageFragment
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.welcome.HowItWorksPage

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("PropertyName")
class HowItWorksActivity : AbstractActivity(), HowItWorksPageFragment.HowItWorksFragmentParent {

    private lateinit var adapter: WelcomePagerAdapter

    enum class HowItWorksType {
        TEXT, VIDEO
    }

    @BindView(R.id.buttonSkip)
    lateinit var skipButton: Button

    @BindView(R.id.holder)
    lateinit var holder: FrameLayout

    @BindView(R.id.pagerView)
    lateinit var pagerView: ViewPager

    @BindView(R.id.tabDots)
    lateinit var tabDots: TabLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hiw)
        ButterKnife.bind(this)

        // With autoRefresh set to true the TabLayout rebuilds its dots whenever the pager's
        // adapter changes, so linking it before the adapter is set still yields one dot per page.
        tabDots.setupWithViewPager(pagerView, true);

        adapter = WelcomePagerAdapter(supportFragmentManager)
        // The order of these adds is the page order; with four pages the last index is 3, which
        // nextButtonPressed uses to decide when to close.
        adapter.pages.add(HowItWorksPage(R.string.welcome_page1_title, R.string.welcome_page1_text, R.string.welcome_page1_button, R.drawable.illustration_1_receipt))
        adapter.pages.add(HowItWorksPage(R.string.welcome_page2_title, R.string.welcome_page2_text, R.string.welcome_page2_button, R.drawable.illustration_2_stamp))
        adapter.pages.add(HowItWorksPage(R.string.welcome_page3_title, R.string.welcome_page3_text, R.string.welcome_page3_button, R.drawable.illustration_3_cloud))
        adapter.pages.add(HowItWorksPage(R.string.welcome_page4_title, R.string.welcome_page4_text, R.string.welcome_page4_button, R.drawable.illustration_4_refund))
        pagerView.adapter = adapter

        skipButton.visibility = View.GONE
        tabDots.visibility = View.VISIBLE

        adapter.notifyDataSetChanged()
    }


    override fun onStart() {
        super.onStart()
        // Returns to the first page each time the activity becomes visible again, not only on
        // first creation.
        pagerView.currentItem = 0
    }

    @OnClick(R.id.buttonSkip)
    fun skipPressed() {
        close()
    }

    override fun nextButtonPressed(fragment: HowItWorksPageFragment) {
        // Compares against the last index: with four pages, items 0 to 2 move forward with a
        // smooth scroll, and item 3 finishes the activity.
        if (pagerView.currentItem < adapter.pages.size - 1) {
            pagerView.setCurrentItem(pagerView.currentItem + 1, true)
        } else {
            close()
        }
    }

    fun close() {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenExpiredEvent) {
        // On the main thread, an expired-token event here only hides the progress indicator.
        hideProgress()
    }


    /**
     * Creates a fresh fragment from pages[position] when the pager asks for one; the count follows
     * pages.size, so pages must be filled before the pager reads it.
     */
    private inner class WelcomePagerAdapter constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var pages: ArrayList<HowItWorksPage> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return HowItWorksPageFragment.newInstance(pages[position])
        }

        override fun getCount(): Int = pages.size

    }

    companion object {
        val TYPE = "type"

        fun newInstance(context: Context) = Intent(context, HowItWorksActivity::class.java)
    }

}
