/*
 * Gives typed access to the bottom navigation and the holder of an activity_user_area tree, and
 * offers the ways to get an instance. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same route over a tree
 * that already exists. The subclass constructor fills both final fields once, so they stay fixed
 * for the life of the binding.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.ExtendedBottomNavigation;

/**
 * View holder for R.layout.activity_user_area: the bottom navigation and the holder that the tab
 * fragments replace. It has no bindable variables.
 */
public abstract class ActivityUserAreaBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ExtendedBottomNavigation bottomNavigation;
    @NonNull
    public final FrameLayout holder;

    /**
     * Receives views already found in the inflated tree. localFieldCount goes to ViewDataBinding
     * unchanged, and ActivityUserAreaBindingImpl passes 0.
     */
    protected ActivityUserAreaBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull ExtendedBottomNavigation bottomNavigation, @NonNull FrameLayout holder) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.holder = holder;
    }

    /**
     * Same as the four-argument overload with the default component. With attachToRoot true the
     * new tree is added to root; with false, root only supplies layout parameters.
     */
    public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The layout id alone decides what is inflated; the type argument only types the result.
        return ViewDataBinding.<ActivityUserAreaBinding>inflateInternal(inflater, R.layout.activity_user_area, root, attachToRoot, dataBindingComponent);
    }

    public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root to a view
        // itself.
        return ViewDataBinding.<ActivityUserAreaBinding>inflateInternal(inflater, R.layout.activity_user_area, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of an activity_user_area layout, because the result is cast to this
     * type.
     */
    public static ActivityUserAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserAreaBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityUserAreaBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_user_area);
    }
}
