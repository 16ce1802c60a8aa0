package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Binds one optional string to the message of dialog_info. The close button is a plain field whose
 * label callers set.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button close;
    // variables
    @Bindable
    protected String mText;

    /**
     * The implementation passes 0 for localFieldCount, since nothing is observed.
     */
    protected DialogInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                @NonNull Button close) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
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
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogInfoBinding>inflateInternal(inflater, R.layout.dialog_info, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_info layout, because the result is cast to this type.
     */
    public static DialogInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInfoBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogInfoBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_info);
    }
}
