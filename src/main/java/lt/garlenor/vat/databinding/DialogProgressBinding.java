package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Binds one optional string to the text under the spinner of dialog_progress. No view is exposed as
 * a field.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mText;

    /**
     * The implementation passes 0 for localFieldCount, since nothing is observed.
     */
    protected DialogProgressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returns the last value passed to setText, which may be null.
     */
    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setText(@Nullable String text);

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
     * root.
     */
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_progress layout, because the result is cast to this
     * type.
     */
    public static DialogProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProgressBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogProgressBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_progress);
    }
}
