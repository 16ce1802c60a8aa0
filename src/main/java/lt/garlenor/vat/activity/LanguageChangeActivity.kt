/*
 * Lists the languages the user can switch to and restarts the app in the chosen one. populateList
 * builds the two SettingsItem rows before LanguagesAdapter receives them. The adapter reports a
 * choice back through languageChanged, which stores the locale and relaunches from the splash
 * screen.
 */
package lt.garlenor.vat.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import java.util.ArrayList
import java.util.Locale

import kotlin.system.exitProcess

import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.LanguagesAdapter
import lt.garlenor.vat.databinding.ActivityLanguageChangeBinding
import lt.garlenor.vat.event.TokenExpiredEvent
import lt.garlenor.vat.helper.AbstractActivity
import lt.garlenor.vat.model.settings.SettingsItem
import lt.garlenor.vat.utils.LocaleUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanguageChangeActivity : AbstractActivity(), LanguagesAdapter.LanguagesAdapterListener {

    private var mList: ArrayList<SettingsItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityLanguageChangeBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_change)
        populateList()
        val adapter = LanguagesAdapter(mList, this, this)
        binding.listView.adapter = adapter
        binding.backButton.setOnClickListener {finish()}
    }

    private fun populateList() {
        mList = ArrayList()

        val locale: Locale = Locale.getDefault()
        var language = locale.language
        // Keeps the first row's code away from Chinese: device language "zh" gives "en", while any
        // other, such as "lt", is used as is.
        if (language.contains("zh")) language = "en"

        mList!!.add(SettingsItem.createItem(getString(R.string.language_en), language, null))
        mList!!.add(SettingsItem.createItem(getString(R.string.language_zh), "zh", null))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns false in every case, so the selection is not marked as consumed, even after home
        // triggers back.
        return false
    }

    override fun languageChanged(locale: String) {
        LocaleUtil.setNewLocale(this, locale)

        startActivity(Intent(this, SplashScreenActivity::class.java))
        // Ends the whole process right after the splash screen start is requested, so no in-memory
        // state from the old locale carries over.
        exitProcess(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenExpiredEvent) {
        hideProgress()
    }
}
