/*
 * Turns the registration sentence into text with one tappable phrase that opens the terms page.
 * addTermsAndConditionsLink finds the link phrase in the sentence, ignoring case, and lays the
 * span from createClickableSpan over it. The span opens CmsPageActivity with a page address and
 * title, and draws the phrase blue and underlined.
 */
package lt.garlenor.vat.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lt.garlenor.vat.R;
import lt.garlenor.vat.activity.CmsPageActivity;

public class TermsHandler {

    public static void addTermsAndConditionsLink(Activity activity, TextView tvTermsAndConditions) {
        String termsAndConditionsText = activity.getString(R.string.registration_term_and_conditions);
        String termsAndConditionsLinkText = activity.getString(R.string.registration_terms_and_conditions_link);

        SpannableString spannableString = new SpannableString(termsAndConditionsText);

        ClickableSpan clickableSpan = createClickableSpan(activity);
        try {
            int start = termsAndConditionsText.toLowerCase().indexOf(termsAndConditionsLinkText.toLowerCase());
            // If the phrase is absent, the TextView keeps its current text and nothing becomes
            // clickable.
            if (start >= 0) {
                spannableString.setSpan(clickableSpan, start, start + termsAndConditionsLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTermsAndConditions.setText(spannableString);
                // Without this movement method, taps never reach the span's onClick.
                tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception ex) {
            // Errors are logged, not thrown, so the view keeps its previous text.
            Lg.INSTANCE.exception(ex);
        }
    }

    private static ClickableSpan createClickableSpan(Activity activity) {
        return new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CmsPageActivity.class);
                // The full address is a fixed host joined with the path from the string resource.
                intent.putExtra("ARG_CMS_URL", "https://www.refund-portal.example" + activity.getString(R.string.terms_and_conditions_cms_url));
                intent.putExtra("ARG_CMS_TITLE", activity.getString(R.string.settings_category_item_t_and_c));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.blue));
                ds.setUnderlineText(true);
            }
        };
    }
}
