/*
 * Abstract binding that holds direct references to the seven views of the
 * dialog_single_receipt_select layout and creates bindings for it. The inflate overloads inflate
 * that layout either into a parent or detached. bind wraps a view that was already inflated from
 * it. The shorter overloads pass the default binding component to the longer ones. All work on the
 * view contents is left to the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.R;

public abstract class DialogSingleReceiptSelectBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton close;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Button next;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * localFieldCount is passed on to ViewDataBinding. The view arguments come from the subclass's
     * mapped array in this parameter order, which does not match the slot numbers.
     */
    protected DialogSingleReceiptSelectBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                             @NonNull ImageButton close, @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull Button next, @NonNull View separator, @NonNull TextView subtitle, @NonNull TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.icon = icon;
        this.list = list;
        this.next = next;
        this.separator = separator;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Fills in DataBindingUtil's default component. With attachToRoot true the inflated view is
     * added to root.
     */
    public static DialogSingleReceiptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSingleReceiptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the layout and returns its binding, typed here by the explicit
        // generic argument.
        return ViewDataBinding.<DialogSingleReceiptSelectBinding>inflateInternal(inflater, R.layout.dialog_single_receipt_select, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, through the overload below.
     */
    public static DialogSingleReceiptSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSingleReceiptSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent with attachToRoot false gives a detached view that gets no layout
        // parameters from a parent.
        return ViewDataBinding.<DialogSingleReceiptSelectBinding>inflateInternal(inflater, R.layout.dialog_single_receipt_select, null, false, dataBindingComponent);
    }

    /**
     * Fills in the default component and delegates to the overload below.
     */
    public static DialogSingleReceiptSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSingleReceiptSelectBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind looks up the binding by the layout id, and the result is cast to
        // this type.
        return (DialogSingleReceiptSelectBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_single_receipt_select);
    }
}
