/*
 * Abstract binding that holds references to the five views of the dialog_terms_and_conditions
 * layout: an agree button, a close image button, an image and two text views. The inflate
 * overloads inflate that layout into a parent or detached. bind wraps a view already inflated from
 * it. The shorter overloads fill in DataBindingUtil's default component. The subclass passes the
 * views in this constructor's parameter order.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class DialogTermsAndConditionsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button agree;
    @NonNull
    public final ImageButton close;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. Each view is kept as a final public field
     * so callers use it directly.
     */
    protected DialogTermsAndConditionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                            @NonNull Button agree, @NonNull ImageButton close, @NonNull ImageView image, @NonNull TextView messageView, @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.agree = agree;
        this.close = close;
        this.image = image;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /**
     * Fills in the default component. With attachToRoot true the inflated view is added to root.
     */
    public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates dialog_terms_and_conditions and returns its binding typed as
        // this class.
        return ViewDataBinding.<DialogTermsAndConditionsBinding>inflateInternal(inflater, R.layout.dialog_terms_and_conditions, root, attachToRoot, dataBindingComponent);
    }

    public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent with false yields a detached view with no parent layout parameters.
        return ViewDataBinding.<DialogTermsAndConditionsBinding>inflateInternal(inflater, R.layout.dialog_terms_and_conditions, null, false, dataBindingComponent);
    }

    /**
     * Fills in the default component and delegates to the overload below.
     */
    public static DialogTermsAndConditionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTermsAndConditionsBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The binding found for this layout id is cast to this type.
        return (DialogTermsAndConditionsBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_terms_and_conditions);
    }
}
