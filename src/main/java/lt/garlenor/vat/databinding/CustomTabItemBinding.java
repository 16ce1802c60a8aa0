/*
 * Declares the binding type for the custom_tab_item layout, keeping its icon and label views as
 * final fields fixed at construction. Each inflate overload and each bind call passes the
 * custom_tab_item layout id to ViewDataBinding. The forms without a component argument fill in
 * DataBindingUtil's default component before delegating to the deprecated forms that take one. A
 * concrete subclass such as CustomTabItemBindingImpl locates the two views and hands them to the
 * protected constructor.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds the icon and the label of one custom_tab_item. Callers set both directly; the layout has no
 * bindable variables.
 */
public abstract class CustomTabItemBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    /**
     * localFieldCount goes straight to ViewDataBinding; CustomTabItemBindingImpl passes 0 because
     * it observes no fields.
     */
    protected CustomTabItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                   @NonNull ImageView icon, @NonNull TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<CustomTabItemBinding>inflateInternal(inflater, R.layout.custom_tab_item, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, the same as passing null and false to the
     * three-argument form.
     */
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<CustomTabItemBinding>inflateInternal(inflater, R.layout.custom_tab_item, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a custom_tab_item layout, because the result is cast to this
     * type.
     */
    public static CustomTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomTabItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id tells ViewDataBinding which layout the view is expected to have come from.
        return (CustomTabItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.custom_tab_item);
    }
}
