/*
 * Declares the binding type for dialog_error. The ok button is a final field set once, while the
 * title and message are bindable strings with concrete getters and abstract setters. Callers get
 * an instance through inflate or bind, which pass the dialog_error layout id to ViewDataBinding
 * and supply DataBindingUtil's default component when none is given. DialogErrorBindingImpl
 * implements the setters, and its executeBindings reads mTitle and mMessage to fill the two texts.
 */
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
 * Binds two optional strings to the title and the message of dialog_error. The ok button is not
 * bound.
 */
public abstract class DialogErrorBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button ok;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mMessage;

    protected DialogErrorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull Button ok) {
        super(bindingComponent, root, localFieldCount);
        this.ok = ok;
    }

    /**
     * Null until setTitle is first called, since the field has no initial value.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * DialogErrorBindingImpl stores the value, sets dirty bit 0x1 and notifies BR.title before
     * requesting a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns the last value passed to setMessage, which may be null.
     */
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable String message);

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned view.
     */
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, dataBindingComponent);
    }

    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root view.
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_error layout, because the result is cast to this type.
     */
    public static DialogErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogErrorBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogErrorBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_error);
    }
}
