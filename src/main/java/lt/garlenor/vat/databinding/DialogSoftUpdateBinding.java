/*
 * Abstract binding that holds references to the six views of the dialog_soft_update layout: an
 * icon, title and subtitle text views, two buttons and a plain view. The inflate overloads inflate
 * that layout either into a parent or detached. bind wraps a view that was already inflated from
 * it. The shorter overloads fill in DataBindingUtil's default component. The concrete subclass
 * supplies the views in the parameter order of the constructor.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class DialogSoftUpdateBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final View buttonDivider;
    @NonNull
    public final Button remindLater;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button update;
    @NonNull
    public final ImageView uploadIcon;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged. The six views are stored as final
     * public fields, so callers reach them directly without findViewById.
     */
    protected DialogSoftUpdateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull View buttonDivider, @NonNull Button remindLater, @NonNull TextView subtitle, @NonNull TextView title, @NonNull Button update, @NonNull ImageView uploadIcon) {
        super(bindingComponent, root, localFieldCount);
        this.buttonDivider = buttonDivider;
        this.remindLater = remindLater;
        this.subtitle = subtitle;
        this.title = title;
        this.update = update;
        this.uploadIcon = uploadIcon;
    }

    /**
     * Fills in the default component. With attachToRoot true the new view is added to root.
     */
    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates dialog_soft_update and returns its binding typed as this class.
        return ViewDataBinding.<DialogSoftUpdateBinding>inflateInternal(inflater, R.layout.dialog_soft_update, root, attachToRoot, dataBindingComponent);
    }

    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<DialogSoftUpdateBinding>inflateInternal(inflater, R.layout.dialog_soft_update, null, false, dataBindingComponent);
    }

    /**
     * Fills in the default component and delegates to the overload below.
     */
    public static DialogSoftUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoftUpdateBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The binding returned for the layout id is cast to this type.
        return (DialogSoftUpdateBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_soft_update);
    }
}
