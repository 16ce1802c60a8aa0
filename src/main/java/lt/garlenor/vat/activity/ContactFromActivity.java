/*
 * Runs a support contact form. The user enters an email and a message, which are checked when each
 * field loses focus and again on submit. A valid form is sent through ContactFormRepository,
 * created with the stored API token. The result arrives as an EventBus event on the main thread,
 * and it either swaps the inputs for a success message or opens a network error dialog. Other
 * buttons go back, open UserAreaActivity, or start an email or dial intent. A global layout
 * listener pads the input container while the keyboard is up, and it is removed in onDestroy.
 */
package lt.garlenor.vat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import lt.garlenor.vat.R;
import lt.garlenor.vat.api.ContactFormRepository;
import lt.garlenor.vat.auth.Auth;
import lt.garlenor.vat.databinding.ActivityContactFromBinding;
import lt.garlenor.vat.event.ContactFormSendErrorEvent;
import lt.garlenor.vat.event.ContactFormSentEvent;
import lt.garlenor.vat.helper.AbstractActivity;
import lt.garlenor.vat.model.request.ContactSupportRequest;
import lt.garlenor.vat.utils.FieldValidator;
import lt.garlenor.vat.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactFromActivity extends AbstractActivity {

    private static final String TAG = ContactFromActivity.class.getSimpleName();
    protected ActivityContactFromBinding mBinding;
    protected ContactFormRepository mContactFormRepository;

    /**
     * Stops the layout listener from being added twice, and tells onDestroy whether there is one
     * to remove.
     */
    private boolean keyboardListenersAttached;
    private View rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_from);
        rootLayout = mBinding.rootLayout;
        // Runs after the content view is set, because attachKeyboardListeners looks up rootLayout
        // by id.
        attachKeyboardListeners();

        // The API token is read once, when the activity is created.
        mContactFormRepository = new ContactFormRepository(Auth.getApiToken(getApplicationContext()));

        mBinding.emailInputField.setOnFocusChangeListener((view, hasFocus) -> {
            // A field is checked on focus loss only when it holds text, so tabbing past an empty
            // field shows no error; submitForm reports emptiness.
            if (!hasFocus && !FieldValidator.INSTANCE.isEmpty(mBinding.emailInputField)) {
                FieldValidator.INSTANCE.isValidEmail(
                        mBinding.emailInputField,
                        getString(R.string.registration_error_email_address_invalid)
                );
            }
        });

        mBinding.messageInputField.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !FieldValidator.INSTANCE.isEmpty(mBinding.messageInputField)) {
                // A minimum length of 1 means any non-blank message passes here.
                FieldValidator.INSTANCE.hasRequiredLength(
                        mBinding.messageInputField,
                        1,
                        getString(R.string.contact_form_message_body_empty)
                );
            }
        });

        mBinding.submitContactForm.setOnClickListener(view -> {
            submitForm();
        });

        mBinding.backButton.setOnClickListener(view -> onBackPressed());

        mBinding.back.setOnClickListener(view -> onBackPressed());

        mBinding.goToRefundsButton.setOnClickListener(view -> {
            startActivity(new Intent(this, UserAreaActivity.class));
            // Finishing means back from the user area does not return to this form.
            finish();
        });

        mBinding.contactEmail.setOnClickListener(view -> {
            try {
                // The broad catch also covers the case where no app can handle the intent; the
                // user sees a toast and nothing else happens.
                startActivity(Utils.INSTANCE.getEmailIntent(getString(R.string.contact_email)));
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.unknown_error);
            }
        });

        mBinding.contactPhone.setOnClickListener(view -> {
            try {
                startActivity(Utils.INSTANCE.getDialIntent(getString(R.string.contact_phone)));
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.unknown_error);
            }
        });
    }


    /**
     * The checks run in order and stop at the first failure, so only one error shows at a time.
     * For example, an empty email shows empty_field_error, and the message is not checked at all.
     */
    protected void submitForm() {
        if (FieldValidator.INSTANCE.isEmpty(mBinding.emailInputField, getString(R.string.empty_field_error))) {
            return;
        }

        if (!FieldValidator.INSTANCE.isValidEmail(
                mBinding.emailInputField,
                getString(R.string.registration_error_email_address_invalid))
        ) {
            return;
        }

        if (!FieldValidator.INSTANCE.hasRequiredLength(
                mBinding.messageInputField,
                1,
                getString(R.string.contact_form_message_body_empty))) {
            return;
        }

        // Progress is shown only after validation passes; both result subscribers below hide it
        // again.
        showProgress();

        ContactSupportRequest request = new ContactSupportRequest();
        request.setEmail(mBinding.emailInputField.getText().toString());
        request.setContent(mBinding.messageInputField.getText().toString());

        // The outcome is handled by onContactFormSent or onContactFormSendError below.
        mContactFormRepository.submit(request, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactFormSent(ContactFormSentEvent ignored) {
        hideProgress();
        // On success the form is hidden for good and the success view takes its place, so the same
        // message cannot be sent twice from this screen.
        mBinding.inputFieldContainer.setVisibility(View.GONE);
        mBinding.successMessageContainer.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactFormSendError(ContactFormSendErrorEvent ignored) {
        hideProgress();
        showErrorDialog(
                getString(R.string.network_error_try_again),
                null
        );
    }

    /**
     * Attaches keyboard on and off events
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }

        rootLayout = findViewById(R.id.rootLayout);
        // The listener goes on rootLayout, and onDestroy removes it from that same field.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // heightDiff is the space the scroll view does not cover, for example a root of 1920
            // and a scroll view of 1100 give 820.
            int heightDiff = mBinding.scrollView.getRootView().getHeight() - mBinding.scrollView.getHeight();
            int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

            // The listener runs on every layout pass, so the padding is worked out again each time
            // and is reset to 0 once the keyboard is gone.
            if (!isKeyboardShown(mBinding.scrollView)) {
                if (findViewById(R.id.inputFieldContainer) != null) {
                    findViewById(R.id.inputFieldContainer).setPadding(0, 0, 0, 0);
                }
                return;
            }

            // Subtracting the content top, for example 60, turns 820 into a bottom padding of 760,
            // which lifts the inputs above the keyboard.
            int bottomMargin = heightDiff - contentViewTop;

            if (findViewById(R.id.inputFieldContainer) != null) {
                findViewById(R.id.inputFieldContainer).setPadding(0, 0, 0, bottomMargin);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardListenersAttached) {
            // Removing the listener stops it from running against views of a destroyed activity.
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }
}
