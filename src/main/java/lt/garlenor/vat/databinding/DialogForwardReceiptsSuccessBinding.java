/*
 * Declares the binding type for dialog_forward_receipts_success, keeping a back button and an
 * address text as final fields set in the constructor. Each inflate and bind entry point passes
 * the dialog_forward_receipts_success layout id to ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil's default one before delegating to the deprecated forms. No
 * variables are declared, so the binding itself never writes to the email view.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds the address text and the back button of dialog_forward_receipts_success. The layout has no
 * bindable variables.
 */
public abstract class DialogForwardReceiptsSuccessBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button backToForms;
    @NonNull
    public final TextView email;

    /**
     * Parameter order is backToForms then email, the reverse of the slots 2 and 1 in which
     * DialogForwardReceiptsSuccessBindingImpl finds them.
     */
    protected DialogForwardReceiptsSuccessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                                  @NonNull Button backToForms, @NonNull TextView email) {
        super(bindingComponent, root, localFieldCount);
        this.backToForms = backToForms;
        this.email = email;
    }

    public static DialogForwardReceiptsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogForwardReceiptsSuccessBinding>inflateInternal(inflater, R.layout.dialog_forward_receipts_success, root, attachToRoot, dataBindingComponent);
    }

    public static DialogForwardReceiptsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Passes a null parent and false, so the caller attaches the returned root.
        return ViewDataBinding.<DialogForwardReceiptsSuccessBinding>inflateInternal(inflater, R.layout.dialog_forward_receipts_success, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_forward_receipts_success layout, because the result is cast to this
     * type.
     */
    public static DialogForwardReceiptsSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsSuccessBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogForwardReceiptsSuccessBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_forward_receipts_success);
    }
}
