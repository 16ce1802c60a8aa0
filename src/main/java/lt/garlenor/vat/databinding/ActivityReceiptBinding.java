/*
 * Typed access to six views of activity_receipt: the back button, content container, empty view,
 * tabs, title and pager. It also holds the inflate and bind entry points. Overloads without a
 * component fill in DataBindingUtil's default component and call the deprecated overloads, which
 * pass R.layout.activity_receipt to ViewDataBinding. The instance returned is whichever binding
 * the data-binding mapper registers for that layout.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;
import lt.garlenor.vat.widget.Title;

/**
 * Holds direct references to the views of activity_receipt. The layout has no bindable variables,
 * and each field is set once, in the constructor.
 */
public abstract class ActivityReceiptBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Title title;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view is stored once in a final field, so a binding keeps the same views for its whole
     * life; every argument is expected to be non-null.
     */
    protected ActivityReceiptBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                     @NonNull ImageButton backButton, @NonNull LinearLayout content, @NonNull EmptyView emptyView, @NonNull TabLayout tabs, @NonNull Title title, @NonNull ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.content = content;
        this.emptyView = emptyView;
        this.tabs = tabs;
        this.title = title;
        this.viewPager = viewPager;
    }

    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent
        // has been called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, root, attachToRoot, dataBindingComponent);
    }

    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of an activity_receipt layout, because the result is cast to this
     * type.
     */
    public static ActivityReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind hands the view and the layout id to DataBindingUtil, which builds
        // the binding for that layout.
        return (ActivityReceiptBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_receipt);
    }
}
