/*
 * Resets a password by phone number. onCreate binds the views and fills the phone field with a
 * plus sign and the picker's default country code. It restarts that prefix whenever the country
 * changes, and checks the number against the selected country when the field loses focus.
 * resetPassword checks again and only then sends a PasswordResetRequest through ResetPassword. The
 * reply arrives as a PasswordResetEvent on the main thread. It either hides the inputs and shows a
 * success view whose action goes back, or shows the server message as an error on the phone field.
 */
package lt.garlenor.vat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.Locale;

import kotlin.Unit;

import lt.garlenor.vat.R;
import lt.garlenor.vat.auth.ResetPassword;
import lt.garlenor.vat.event.PasswordResetEvent;
import lt.garlenor.vat.helper.AbstractActivity;
import lt.garlenor.vat.model.request.PasswordResetRequest;
import lt.garlenor.vat.utils.FieldValidator;
import lt.garlenor.vat.widget.EmptyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordResetActivity extends AbstractActivity {

    /* Injected fields */
    @BindView(R.id.resetCcp)
    CountryCodePicker mCodePicker;
    @BindView(R.id.mobilePhoneInputReset)
    EditText mPhoneNumber;
    @BindView(R.id.passwordResetButton)
    Button mResetButton;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.inputFields)
    LinearLayout mInputFields;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        ButterKnife.bind(this);

        // Changing country throws away the typed digits, so a country with phone code 44 leaves
        // just "+44" in the field.
        mCodePicker.setOnCountryChangeListener(country -> {
            mPhoneNumber.setText("");
            mPhoneNumber.append("+" + country.getPhoneCode());
        });

        // The field must be focusable by touch, or it never gains and loses focus and the
        // validation listener below never runs.
        mPhoneNumber.setFocusableInTouchMode(true);
        mPhoneNumber.setFocusable(true);

        String phonePrefix = String.format(Locale.getDefault(), "+%s", mCodePicker.getDefaultCountryCode());
        mPhoneNumber.setText(phonePrefix);
        // The cursor goes after the prefix, so typed digits are appended to the country code.
        mPhoneNumber.setSelection(mPhoneNumber.getText().length());

        mPhoneNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                // Hides the keyboard on focus loss, then validates; any error is shown on the
                // field by the validator.
                hideKeyboard();
                FieldValidator.INSTANCE.isPhoneValid(getApplicationContext(),
                        mPhoneNumber,
                        mCodePicker.getSelectedCountryNameCode(),
                        getString(R.string.registration_error_invalid_phone_number));
            }
        });

        // A view has only one click listener, so this replaces the one set by ButterKnife.bind for
        // the same button; it is debounced as that one is, so a double tap sends one request.
        mResetButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                resetPassword();
            }
        });

        // The empty view stays hidden until a successful reset fills it.
        mEmptyView.setVisibility(View.GONE);
    }


    @OnClick(R.id.passwordResetButton)
    public void resetPassword() {
        ResetPassword resetPassword = new ResetPassword();
        final PasswordResetRequest resetRequest = new PasswordResetRequest();
        // The trimmed text is what gets sent, while the validator reads the field itself.
        String phone = mPhoneNumber.getText().toString().trim();

        if (FieldValidator.INSTANCE.isPhoneValid(
                getApplicationContext(),
                mPhoneNumber,
                mCodePicker.getSelectedCountryNameCode(),
                getString(R.string.registration_error_invalid_phone_number))) {
            resetRequest.setPhone(phone);
            // Nothing is sent for an invalid number; the validator's error on the field is the
            // only feedback.
            resetPassword.reset(resetRequest, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPasswordResponse(PasswordResetEvent passwordResetEvent) {
        // Only the exact status "success" counts as success; any other value takes the error
        // branch.
        if (passwordResetEvent.getStatus().equals("success")) {
            mInputFields.setVisibility(View.GONE);
            mEmptyView.showPasswordResetSuccess(view -> {
                onBackPressed();
                // The callback must return Unit, so this lambda returns Unit.INSTANCE after going
                // back.
                return Unit.INSTANCE;
            });
        } else {
            mPhoneNumber.setError(passwordResetEvent.getMessage());
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the service
        // exists.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mPhoneNumber.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.backButton)
    protected void onBackButtonPress() {
        onBackPressed();
    }

}
