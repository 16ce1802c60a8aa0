/*
 * Abstract binding for the empty_list_view layout that exposes five views and three bindable
 * strings: title, message and action text. The getters return the protected fields directly. The
 * setters are abstract, so the subclass decides how a stored value reaches the views. The static
 * inflate and bind methods create the binding for that layout, with the shorter overloads filling
 * in DataBindingUtil's default component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public abstract class EmptyListViewBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button action;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView emptyTitle;
    @NonNull
    public final ImageView icon;
    /**
     * Assigned from the parameter root1, because the name root is already taken by the
     * constructor's root View.
     */
    @NonNull
    public final LinearLayout root;
    // variables
    @Bindable
    protected String mActionText;
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mTitle;

    protected EmptyListViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                   @NonNull Button action, @NonNull TextView emptyText, @NonNull TextView emptyTitle, @NonNull ImageView icon, @NonNull LinearLayout root1) {
        // root here is the View parameter, not the LinearLayout field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.emptyText = emptyText;
        this.emptyTitle = emptyTitle;
        this.icon = icon;
        this.root = root1;
    }

    /**
     * Returns the last value passed to setTitle, which can differ from the text on screen until a
     * rebind has run.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);

    /**
     * Returns the last value given to setActionText, null if it was never set.
     */
    public String getActionText() {
        return mActionText;
    }

    public abstract void setActionText(@Nullable String actionText);

    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates empty_list_view and returns its binding typed as this class.
        return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, root, attachToRoot, dataBindingComponent);
    }

    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent with false yields a detached view with no parent layout parameters.
        return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, null, false, dataBindingComponent);
    }

    public static EmptyListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyListViewBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The binding found for this layout id is cast to this type.
        return (EmptyListViewBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.empty_list_view);
    }
}
