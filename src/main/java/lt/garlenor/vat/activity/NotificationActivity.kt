/*
 * Displays the message text passed in the "text" extra through the data-binding layout and closes
 * when the close button is tapped; newInstance builds the intent that launches it.
 */
package lt.garlenor.vat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.ActivityNotificationBinding
import lt.garlenor.vat.helper.AbstractActivity

/**
 * Shows the text of an opened "message" push.
 */
class NotificationActivity : AbstractActivity() {

    private lateinit var binding: ActivityNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        // A missing extra yields null, which the binding's setText accepts.
        binding.text = intent.getStringExtra(TEXT)
        binding.close.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Shared by newInstance and onCreate, so both sides use one key.
         */
        private const val TEXT = "text"

        fun newInstance(context: Context, text: String): Intent {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra(TEXT, text)
            // The push receiver starts it from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
