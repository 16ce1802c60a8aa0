/*
 * Builds the settings screen as a flat list of category headers, plain link rows and rows with a
 * value, and wires each row's tap to opening a screen, a help page or signing out.
 * populateSettingsItems fills mList in display order and must run before anything shows, since the
 * list starts empty. getItemViewType, onCreateViewHolder and onBindViewHolder all classify an item
 * by checking isCategory first and hasValue second, so the holder cast during binding matches the
 * holder created for that type. Taps are logged through mFirebaseManager, and the hosting
 * FragmentActivity is used to start screens and to finish the task on logout.
 */
package lt.garlenor.vat.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.CmsPageActivity
import lt.garlenor.vat.activity.ContactFromActivity
import lt.garlenor.vat.activity.HowItWorksActivity
import lt.garlenor.vat.activity.HowToUseActivity
import lt.garlenor.vat.activity.HowToUseType
import lt.garlenor.vat.activity.LanguageChangeActivity
import lt.garlenor.vat.activity.PersonalInformationActivity
import lt.garlenor.vat.activity.SignInActivity
import lt.garlenor.vat.api.CmsPageRepository
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.model.`object`.CmsPageList
import lt.garlenor.vat.model.settings.SettingsItem
import lt.garlenor.vat.model.settings.SettingsItem.createCategory
import lt.garlenor.vat.model.settings.SettingsItem.createCmsItem
import lt.garlenor.vat.model.settings.SettingsItem.createItem
import lt.garlenor.vat.utils.AnalyticsManager

class SettingsAdapter(private val mContext: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private val TYPE_ITEM_WITH_VALUE = 2
    /**
     * Rows in display order; populateSettingsItems replaces the whole list, and every adapter
     * callback reads it by position.
     */
    private var mList: ArrayList<SettingsItem>

    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        // Category wins over value, so a category that also has a value still draws as a header.
        return if (item.isCategory) TYPE_HEADER else if (item.hasValue()) TYPE_ITEM_WITH_VALUE else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.settings_item, parent, false)
            ItemViewHolder(view)
        } else if (viewType == TYPE_ITEM_WITH_VALUE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.settings_item_with_value, parent, false)
            ItemWithValueViewHolder(view)
        } else if (viewType == TYPE_HEADER) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.settings_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.settings_header, parent, false)
            HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        // Checks run in the same order as getItemViewType, so each cast finds the holder type
        // created for this position; a value row is bound as an activity link even if it is also a
        // CMS page.
        if (item.isCategory) {
            (holder as HeaderViewHolder).textView.text = item.name
        } else if (item.hasValue()) {
            val settingsItemWithValueViewHolder = holder as ItemWithValueViewHolder
            settingsItemWithValueViewHolder.settingName.text = item.name
            settingsItemWithValueViewHolder.settingValue.text = item.settingValue
            bindActivityOnClick(settingsItemWithValueViewHolder, item)
        } else if (item.isCmsPage) {
            val settingsItemViewHolder = holder as ItemViewHolder
            settingsItemViewHolder.textView.text = item.name
            val url = item.url
            val title = item.title
            bindActivityCmsPageUrl(settingsItemViewHolder, url, title)
        } else if (item.intent != null) {
            val settingsItemViewHolder = holder as ItemViewHolder
            bindActivityOnClick(settingsItemViewHolder, item)
            settingsItemViewHolder.textView.text = item.name
        } else {
            (holder as ItemViewHolder).textView.text = item.name
        }
    }

    private fun bindActivityOnClick(settingsItem: ItemViewHolder, item: SettingsItem) {
        val intent = item.intent
        // Requires an intent with an explicit component, such as the ones the Intent(context,
        // class) constructors in populateSettingsItems produce.
        val component = intent.component!!
        val shortClassName = component.shortClassName
        // Matching is by substring of the short class name; for example,
        // ".activity.SignInActivity" contains "SignInActivity", so this row gets the logout
        // handler instead of a plain launch.
        val simpleName = SignInActivity::class.java.simpleName
        // The entry pointing to the sign-in screen works as logout
        if (shortClassName.contains(simpleName)) {
            bindLogoutClick(settingsItem)
            return
        }
        settingsItem.textView.setOnClickListener { view: View? ->
            mFirebaseManager.logClickEvent(item.analyticsEvent)
            mContext.startActivity(
                item
                    .intent
            )
        }
    }

    private fun bindActivityOnClick(settingsItem: ItemWithValueViewHolder, item: SettingsItem) {
        // Only the name view is clickable here; the value text has no listener.
        settingsItem.settingName.setOnClickListener { view: View? ->
            mFirebaseManager.logClickEvent(item.analyticsEvent)
            mContext.startActivity(
                item
                    .intent
            )
        }
    }

    private fun bindActivityCmsPageUrl(
        settingsItem: ItemViewHolder,
        url: String,
        title: String
    ) {
        settingsItem.textView.setOnClickListener { view: View? ->
            val intent = Intent(
                mContext,
                CmsPageActivity::class.java
            )
            intent.putExtra("ARG_CMS_URL", url)
            intent.putExtra(
                "ARG_CMS_TITLE",
                title
            )
            mContext.startActivity(intent)
            // The open is logged after the screen starts, keyed by the page URL rather than by an
            // analytics event.
            mFirebaseManager.logClickOnCmsEvent(url)
        }
    }


    private fun bindLogoutClick(settingsItem: ItemViewHolder) {
        settingsItem.textView.setOnClickListener { view: View? ->
            mFirebaseManager.logClickEvent(AnalyticsManager.ClickEvent.Logout)
            // User data is cleared before the sign-in screen starts, and the new-task plus
            // clear-task flags together with finishAffinity remove the existing screens, so back
            // cannot return to signed-in pages.
            Auth.clearUserData(mContext)
            val intent = Intent(mContext, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mContext.startActivity(intent)
            mContext.finishAffinity()
        }
    }

    fun populateSettingsItems() {
        // A fresh list is built on each call, so repeated calls do not duplicate rows.
        mList = ArrayList<SettingsItem>()
        // Help pages are fetched up front but appended only after the fixed help items, just
        // before the terms entry.
        val helpPages = CmsPageRepository.getHelpPages(mContext)
        mList.add(
            createCategory(
                mContext.getString(
                    R.string.settings_category_item_profile
                )
            )
        )
        mList.add(
            createItem(
                mContext.getString(R.string.settings_item_personal_information),
                Intent(
                    mContext,
                    PersonalInformationActivity::class.java
                ),
                AnalyticsManager.ClickEvent.PersonalInfo
            )
        )
        mList.add(
            createItem(
                mContext.getString(R.string.settings_item_logout), Intent(
                    mContext,
                    SignInActivity::class.java
                ),
                AnalyticsManager.ClickEvent.Logout
            )
        )
        mList.add(
            createCategory(
                mContext.getString(R.string.settings_category_item_settings)
            )
        )
        mList.add(
            createItem(
                mContext.getString(R.string.settings_item_language),
                Intent(
                    mContext,
                    LanguageChangeActivity::class.java
                ),
                AnalyticsManager.ClickEvent.Language
            )
        )
        mList.add(
            createCategory(
                mContext.getString(
                    R.string.settings_category_item_help
                )
            )
        )
        mList.add(
            createItem(
                mContext.getString(
                    R.string.settings_how_it_works
                ), HowItWorksActivity.newInstance(mContext),
                AnalyticsManager.ClickEvent.HowItWorks
            )
        )
        mList.add(
            createItem(
                mContext.getString(R.string.settings_how_to_use),
                HowToUseActivity.newInstance(mContext, HowToUseType.AGAIN),
                AnalyticsManager.ClickEvent.HowToUse
            )
        )
        mList.add(
            createItem(
                mContext.getString(R.string.settings_contact_form), Intent(
                    mContext,
                    ContactFromActivity::class.java
                ),
                AnalyticsManager.ClickEvent.ContactForm
            )
        )
        // Each fetched help page is tagged with the help category name as its title.
        val string: String =
            mContext.getString(R.string.settings_category_item_help)
        addCmsPagesToList(helpPages, string)
        // Terms always point at a bundled asset page, whatever help pages were fetched.
        mList.add(
            createCmsItem(
                mContext.getString(R.string.settings_item_terms_and_conditions),
                "file:///android_asset/cms/en_terms.html",
                mContext.getString(
                    R.string.settings_category_item_t_and_c
                ),
                AnalyticsManager.ClickEvent.TermsAndConditions
            )
        )
        notifyDataSetChanged()
    }

    private fun addCmsPagesToList(
        pageList: CmsPageList?,
        categoryTitle: String
    ) {
        // A null or empty page list adds nothing; otherwise each page becomes a CMS row with no
        // analytics event.
        if (pageList != null && !pageList.cmsPages.isEmpty()) {
            for (page in pageList.cmsPages) {
                mList.add(
                    createCmsItem(
                        page.title,
                        page.url, categoryTitle, null
                    )
                )
            }
        }
    }

    // Values above 5 stand for an unlimited number of notifications
    private fun convertNotificationLimitToString(): String {
        val notificationsPerDay = Preferences.getNotificationsPerDay(mContext)
        // With 7 stored, this returns the unlimited label; with 5, it returns "5".
        return if (notificationsPerDay > 5) mContext.getString(
            R.string.notification_limit_unlimited
        ) else notificationsPerDay.toString()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.settingsItem)

    }

    inner class ItemWithValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val settingName: TextView = view.findViewById(R.id.settingsItemName)
        val settingValue: TextView = view.findViewById(R.id.settingsItemValue)

    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.settingsTitle)

    }

    /**
     * Declared after the methods but initialised before init runs, in declaration order, and used
     * by every click listener.
     */
    private val mFirebaseManager: AnalyticsManager = AnalyticsManager(mContext)

    /**
     * Leaves the list empty, so getItemCount returns 0 until populateSettingsItems is called.
     */
    init {
        mList = ArrayList<SettingsItem>()
    }
}
