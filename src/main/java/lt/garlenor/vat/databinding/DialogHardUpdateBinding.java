/*
 * Gives typed access to the update and cancel buttons of the dialog_hard_update layout. It creates
 * that binding either by inflating the layout or by binding a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the dialog_hard_update layout id,
 * and every bind overload ends in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil's default component. A concrete subclass passes both buttons to the protected
 * constructor, which stores them once.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds the two buttons of dialog_hard_update. The layout has no bindable variables, and each field
 * is set once, in the constructor.
 */
public abstract class DialogHardUpdateBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button cancel;
    @NonNull
    public final Button update;

    /**
     * The buttons arrive already found in the inflated view, and the constructor takes them in
     * cancel, update order.
     */
    protected DialogHardUpdateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull Button cancel, @NonNull Button update) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.update = update;
    }

    public static DialogHardUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHardUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogHardUpdateBinding>inflateInternal(inflater, R.layout.dialog_hard_update, root, attachToRoot, dataBindingComponent);
    }

    public static DialogHardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating without a parent, the overload below passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHardUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogHardUpdateBinding>inflateInternal(inflater, R.layout.dialog_hard_update, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_hard_update layout, because the result is cast to this
     * type.
     */
    public static DialogHardUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHardUpdateBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id is passed so ViewDataBinding.bind knows which layout the view must come
        // from.
        return (DialogHardUpdateBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_hard_update);
    }
}
