/*
 * Turns the privacy sentence in a TextView into text with one underlined blue part that opens
 * CmsPageActivity on the policy page when tapped. addPrivacyPolicyLink finds that part in the
 * sentence, attaches the span built by createClickableSpan and sets the movement method. The span
 * keeps the activity it was given and uses it both to start the page and to read the link color.
 */
package lt.garlenor.vat.utils

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.CmsPageActivity

/**
 * The privacy policy counterpart of TermsHandler: shows the privacy sentence with its link part
 * opening the policy page.
 */
object PPolicyHandler {

    fun addPrivacyPolicyLink(activity: Activity, textView: TextView) {
        val text = activity.getString(R.string.registration_privacy_policy)
        val linkText = activity.getString(R.string.registration_privacy_policy_link)
        val spannable = SpannableString(text)

        // Matched ignoring case; without a match the whole sentence is the link.
        var start = text.lowercase().indexOf(linkText.lowercase())
        // end is computed before the miss check, so on a miss it briefly holds linkText.length - 1
        // and is then replaced with the sentence length.
        var end = start + linkText.length
        if (start < 0) {
            start = 0
            end = text.length
        }
        spannable.setSpan(createClickableSpan(activity), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        // Without this movement method, taps never reach the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createClickableSpan(activity: Activity): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(activity, CmsPageActivity::class.java)
                // The page address is a fixed host joined to the path in the
                // privacy_policy_cms_url string; the page title reuses the link text.
                intent.putExtra("ARG_CMS_URL", "https://www.refund-portal.example" + activity.getString(R.string.privacy_policy_cms_url))
                intent.putExtra("ARG_CMS_TITLE", activity.getString(R.string.registration_privacy_policy_link))
                activity.startActivity(intent)
            }

            /**
             * Runs each time the span is drawn: super applies the default link styling, then the
             * color and underline are set here.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(activity, R.color.blue)
                ds.isUnderlineText = true
            }
        }
    }
}
