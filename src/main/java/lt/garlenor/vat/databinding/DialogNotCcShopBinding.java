/*
 * Gives typed access to the close and suggestion buttons of the dialog_not_cc_shop layout. It
 * creates that binding by inflating the layout or by binding an already inflated view. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both with the dialog_not_cc_shop layout id. Overloads without a component
 * take DataBindingUtil's default. The protected constructor is the only place the two button
 * fields are set.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds the close button and the suggestion button of dialog_not_cc_shop. The layout has no
 * bindable variables.
 */
public abstract class DialogNotCcShopBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton close;
    @NonNull
    public final Button suggestToJoin;

    /**
     * The close view is an ImageButton and the suggestion view a plain Button, taken in that
     * order.
     */
    protected DialogNotCcShopBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                     @NonNull ImageButton close, @NonNull Button suggestToJoin) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.suggestToJoin = suggestToJoin;
    }

    public static DialogNotCcShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotCcShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogNotCcShopBinding>inflateInternal(inflater, R.layout.dialog_not_cc_shop, root, attachToRoot, dataBindingComponent);
    }

    public static DialogNotCcShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the call below inflates with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotCcShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogNotCcShopBinding>inflateInternal(inflater, R.layout.dialog_not_cc_shop, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_not_cc_shop layout, because the result is cast to this
     * type.
     */
    public static DialogNotCcShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotCcShopBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Passes the layout id that tells ViewDataBinding.bind which binding to create for the
        // view.
        return (DialogNotCcShopBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_not_cc_shop);
    }
}
