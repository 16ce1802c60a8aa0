/*
 * Hosts the how-to-use video page in a fragment holder and sets its skip and back buttons by the
 * HowToUseType passed in the launching intent. While any fragment sits on the back stack, the
 * holder and both buttons are hidden; when the stack empties they return, and setupUi reapplies
 * the per-type button rules. close records that the intro was shown and opens the user area when
 * the user is signed in, otherwise sign-in.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.Preferences
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.databinding.ActivityHowToUseBinding
import lt.garlenor.vat.fragment.HowItWorksVideoPageFragment
import lt.garlenor.vat.helper.AbstractActivity

class HowToUseActivity : AbstractActivity() {

    /**
     * Read from the intent on every access; a missing or non-HowToUseType extra falls back to
     * INTRO.
     */
    private val type: HowToUseType
        get() = intent.getSerializableExtra(TYPE) as? HowToUseType ?: HowToUseType.INTRO

    private lateinit var binding: ActivityHowToUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_how_to_use)
        setupUi()

        // The initial fragment is not added to the back stack, so backStackEntryCount stays 0 for
        // it and the listener below reacts to fragments pushed later.
        supportFragmentManager.beginTransaction().replace(binding.holder.id, HowItWorksVideoPageFragment.newInstance(type)).commit()
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                binding.holder.visibility = View.VISIBLE
                setupUi()
            } else {
                hideEverything()
            }
        }
        binding.buttonSkip.setOnClickListener {close()}
        // Back just finishes, unlike skip, which also marks the intro as shown and opens the next
        // screen.
        binding.backButton.setOnClickListener {finish()}
    }

    private fun setupUi() {
        when(type) {
            HowToUseType.INTRO -> {
                binding.buttonSkip.visibility = View.VISIBLE
                binding.backButton.visibility = View.GONE
            }
            HowToUseType.AGAIN -> {
                // INVISIBLE hides the skip button but keeps its space in the layout.
                binding.buttonSkip.visibility = View.INVISIBLE
                binding.backButton.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun hideEverything() {
        binding.holder.visibility = View.GONE
        binding.buttonSkip.visibility = View.GONE
        binding.backButton.visibility = View.GONE
    }

    fun close() {
        Preferences.setHowItWorksWasShown(this)
        if (UserInfo.isUserSignedIn(this))
            startActivity(Intent(this, UserAreaActivity::class.java))
        else
            startActivity(Intent(this, SignInActivity::class.java));
        finish()
    }


    companion object {
        val TYPE = "type"
        fun newInstance(context: Context, type: HowToUseType) = Intent(context, HowToUseActivity::class.java).apply {
            putExtra(TYPE, type)
        }
    }
}
