/*
 * Entry points for inflating or binding the activity_notification_limit layout. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * hands the layout id to ViewDataBinding. The concrete binding returned is the one the
 * data-binding mapper registers for that id. The class adds no views or variables of its own.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds the root of activity_notification_limit. The layout has no views with ids and no bindable
 * variables.
 */
public abstract class ActivityNotificationLimitBinding extends ViewDataBinding {

    /**
     * localFieldCount is how many observable fields the binding watches; the implementation passes
     * 0.
     */
    protected ActivityNotificationLimitBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot true the new layout is added to root; with false, root only supplies
     * layout params and may be null.
     */
    public static ActivityNotificationLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityNotificationLimitBinding>inflateInternal(inflater, R.layout.activity_notification_limit, root, attachToRoot, dataBindingComponent);
    }

    public static ActivityNotificationLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityNotificationLimitBinding>inflateInternal(inflater, R.layout.activity_notification_limit, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of an activity_notification_limit layout, because the result is cast to this
     * type.
     */
    public static ActivityNotificationLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationLimitBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityNotificationLimitBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_notification_limit);
    }
}
