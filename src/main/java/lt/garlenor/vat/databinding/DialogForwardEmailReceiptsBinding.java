/*
 * Declares the binding type for dialog_forward_email_receipts, exposing its close button, email
 * input and send button as final fields. Every inflate and bind entry point passes the
 * dialog_forward_email_receipts layout id to ViewDataBinding. The overloads without a component
 * supply DataBindingUtil's default one and delegate to the deprecated forms that take it
 * explicitly. A concrete subclass reaches the protected constructor with views already located in
 * one inflated hierarchy, so all three fields belong to the same dialog instance.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds direct references to the views of dialog_forward_email_receipts. The layout has no
 * bindable variables, and each field is set once, in the constructor.
 */
public abstract class DialogForwardEmailReceiptsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton close;
    /**
     * No bindable variable feeds this field, so the binding never sets or reads its text.
     */
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final Button send;

    /**
     * Order is close, emailInput, send; DialogForwardEmailReceiptsBindingImpl fills them from
     * slots 1, 2 and 3.
     */
    protected DialogForwardEmailReceiptsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                                @NonNull ImageButton close, @NonNull EditText emailInput, @NonNull Button send) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.emailInput = emailInput;
        this.send = send;
    }

    public static DialogForwardEmailReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot act as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardEmailReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogForwardEmailReceiptsBinding>inflateInternal(inflater, R.layout.dialog_forward_email_receipts, root, attachToRoot, dataBindingComponent);
    }

    public static DialogForwardEmailReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardEmailReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return ViewDataBinding.<DialogForwardEmailReceiptsBinding>inflateInternal(inflater, R.layout.dialog_forward_email_receipts, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_forward_email_receipts layout, because the result is cast to this
     * type.
     */
    public static DialogForwardEmailReceiptsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardEmailReceiptsBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogForwardEmailReceiptsBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_forward_email_receipts);
    }
}
