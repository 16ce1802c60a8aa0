/*
 * Declares the binding type for dialog_forward_receipts, exposing its close button, next button,
 * select-all button and receipt list as final fields. The inflate and bind entry points pass the
 * dialog_forward_receipts layout id to ViewDataBinding, filling in DataBindingUtil's default
 * component when the caller gives none. The constructor's parameters run close, next,
 * receiptListView, selectAll. That differs from the slot order used to find the views, so a
 * subclass has to match each cast to its parameter.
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
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.R;

/**
 * Holds direct references to the views of dialog_forward_receipts. The layout has no bindable
 * variables, and each field is set once, in the constructor.
 */
public abstract class DialogForwardReceiptsBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton close;
    @NonNull
    public final Button next;
    /**
     * The binding sets no adapter or layout manager on this list; it only holds the reference.
     */
    @NonNull
    public final RecyclerView receiptListView;
    @NonNull
    public final Button selectAll;

    /**
     * DialogForwardReceiptsBindingImpl fills these from slots 1, 4, 3 and 2 in turn.
     */
    protected DialogForwardReceiptsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                           @NonNull ImageButton close, @NonNull Button next, @NonNull RecyclerView receiptListView, @NonNull Button selectAll) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.next = next;
        this.receiptListView = receiptListView;
        this.selectAll = selectAll;
    }

    public static DialogForwardReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate, and the default component is
        // filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogForwardReceiptsBinding>inflateInternal(inflater, R.layout.dialog_forward_receipts, root, attachToRoot, dataBindingComponent);
    }

    public static DialogForwardReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Passes a null parent and false, so the returned root is not attached.
        return ViewDataBinding.<DialogForwardReceiptsBinding>inflateInternal(inflater, R.layout.dialog_forward_receipts, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_forward_receipts layout, because the result is cast to this
     * type.
     */
    public static DialogForwardReceiptsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForwardReceiptsBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogForwardReceiptsBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_forward_receipts);
    }
}
