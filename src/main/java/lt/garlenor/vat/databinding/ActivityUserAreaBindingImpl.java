/*
 * Finds the root, the bottom navigation and the holder of an activity_user_area tree and keeps the
 * dirty state for a layout with nothing to bind. mapBindings fills a three-slot array from
 * sViewsWithIds. The private constructor hands slots 1 and 2 to the parent fields, then
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings only resets
 * mDirtyFlags, so hasPendingBindings is true from construction until the first pass runs.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.ExtendedBottomNavigation;

/**
 * Binds activity_user_area, which has no expressions, so executeBindings only clears the dirty
 * state.
 */
public class ActivityUserAreaBindingImpl extends ActivityUserAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The navigation comes first in the layout, because the holder is placed above it, so it
        // takes slot 1 and the holder slot 2.
        sViewsWithIds.put(R.id.bottom_navigation, 1);
        sViewsWithIds.put(R.id.holder, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root in 0, the navigation in 1 and the holder in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUserAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ExtendedBottomNavigation) bindings[1], (FrameLayout) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so it can
        // later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind it requests sees an object whose fields are all assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
