/*
 * Holds the five buttons of a bottom_navigation tree and the count shown in its badge. Callers set
 * the number through setCount. In BottomNavigationBindingImpl, setCount stores mCount, marks it
 * dirty, notifies observers and requests a rebind, and the next pass writes the badge. getCount
 * reads the stored field back. inflate and bind choose this layout id and, when no component is
 * passed, DataBindingUtil's default component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Binds the unread count to the badge of the center button of bottom_navigation. The four tab
 * buttons and the center button are plain fields.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final Button centerButton;
    // variables
    @Bindable
    protected int mCount;

    /**
     * The parameters run button1 to button4 and then centerButton, which differs from layout
     * order. BottomNavigationBindingImpl therefore passes slots 2, 3, 5, 6 and then 4, so
     * centerButton receives slot 4.
     */
    protected BottomNavigationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4, @NonNull Button centerButton) {
        super(bindingComponent, root, localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.centerButton = centerButton;
    }

    /**
     * Returns the last value passed to setCount.
     */
    public int getCount() {
        // Until the first setCount the value is 0, the int default, and the badge is hidden.
        return mCount;
    }

    /**
     * In BottomNavigationBindingImpl, only a value above 0 shows the badge. For example,
     * setCount(3) shows "3", while both 0 and -1 set the badge to GONE.
     */
    public abstract void setCount(int count);

    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<BottomNavigationBinding>inflateInternal(inflater, R.layout.bottom_navigation, root, attachToRoot, dataBindingComponent);
    }

    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<BottomNavigationBinding>inflateInternal(inflater, R.layout.bottom_navigation, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a bottom_navigation layout, because the result is cast to this
     * type.
     */
    public static BottomNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavigationBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Finds the binding for the view through this layout id. The cast fails if the view was
        // bound to another layout.
        return (BottomNavigationBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.bottom_navigation);
    }
}
