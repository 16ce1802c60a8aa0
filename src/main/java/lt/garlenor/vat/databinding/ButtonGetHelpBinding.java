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
 * Binds the unread conversation count to the badge of button_get_help. The label and the root are
 * not exposed as fields; callers reach the button through getRoot().
 */
public abstract class ButtonGetHelpBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected int mCount;

    /**
     * The implementation passes 0 for localFieldCount, since nothing is observed.
     */
    protected ButtonGetHelpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returns the last value passed to setCount.
     */
    public int getCount() {
        return mCount;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setCount(int count);

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
     * root.
     */
    public static ButtonGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ButtonGetHelpBinding>inflateInternal(inflater, R.layout.button_get_help, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    public static ButtonGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonGetHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ButtonGetHelpBinding>inflateInternal(inflater, R.layout.button_get_help, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a button_get_help layout, because the result is cast to this
     * type.
     */
    public static ButtonGetHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonGetHelpBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ButtonGetHelpBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.button_get_help);
    }
}
