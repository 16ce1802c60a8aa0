/*
 * Typed access to the views of activity_transferwise, plus entry points that inflate or bind that
 * layout. Overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated overloads, which give R.layout.activity_transferwise to ViewDataBinding. The
 * binding returned is the one the data-binding mapper registers for that layout id, so callers get
 * a subclass that fills the six final fields.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;

/**
 * Holds direct references to the views of activity_transferwise: the form content, the container
 * that receives the form fields, its two buttons and the error view. The layout has no bindable
 * variables.
 */
public abstract class ActivityTransferwiseBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton backButton;
    /**
     * cancel and sendButton share the type Button, so their types do not keep them apart; only the
     * argument order does.
     */
    @NonNull
    public final Button cancel;
    @NonNull
    public final ScrollView content;
    @NonNull
    public final EmptyView errorView;
    @NonNull
    public final LinearLayout fieldsContainer;
    @NonNull
    public final Button sendButton;

    /**
     * Every argument is stored once in a final field. The binding never looks a view up again, so
     * these references stay the same for its lifetime.
     */
    protected ActivityTransferwiseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                          @NonNull ImageButton backButton, @NonNull Button cancel, @NonNull ScrollView content, @NonNull EmptyView errorView, @NonNull LinearLayout fieldsContainer, @NonNull Button sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cancel = cancel;
        this.content = content;
        this.errorView = errorView;
        this.fieldsContainer = fieldsContainer;
        this.sendButton = sendButton;
    }

    public static ActivityTransferwiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root is used
        // only for layout params and may then be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransferwiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityTransferwiseBinding>inflateInternal(inflater, R.layout.activity_transferwise, root, attachToRoot, dataBindingComponent);
    }

    public static ActivityTransferwiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransferwiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Null parent and no attaching: the caller must add the returned root view to a parent
        // itself.
        return ViewDataBinding.<ActivityTransferwiseBinding>inflateInternal(inflater, R.layout.activity_transferwise, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of an activity_transferwise layout, because the result is cast to this
     * type.
     */
    public static ActivityTransferwiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransferwiseBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind passes the view and the layout id on to DataBindingUtil, which
        // builds the binding for that root.
        return (ActivityTransferwiseBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_transferwise);
    }
}
