/*
 * Binds the search-map layout: a search field, a location button and an included filter button.
 * mDirtyFlags uses 0x1 for changes in the filter child, 0x2 for showFilter and 0x4 for a full
 * invalidation. setShowFilter and child notifications set bits and request a rebind.
 * executeBindings takes a snapshot of the bits under the lock, clears them, applies the covered
 * updates and then runs the child binding.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchMapBindingImpl extends FragmentSearchMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are used. The root includes item_filter_button into slot 2, my_location is
        // found by id in slot 3, and the search field, in slot 1, is found by its layout tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_filter_button"},
            new int[] {2},
            new int[] {lt.garlenor.vat.R.layout.item_filter_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lt.garlenor.vat.R.id.my_location, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSearchMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the included filter binding field 0 for onFieldChange.
        super(bindingComponent, root, 1
            , (lt.garlenor.vat.databinding.ItemFilterButtonBinding) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The search field was located by tag, so its tag is cleared after mapping, like the
        // root's.
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because mask 0x6 includes it, so visibility and the
                // search-field tint are both reapplied.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child so its bindings rerun too.
        filter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child also counts as pending here.
        if (filter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (lt.garlenor.vat.BR.showFilter == variableId) {
            // A null value throws NullPointerException when it is unboxed; other ids return false.
            setShowFilter((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowFilter(boolean ShowFilter) {
        this.mShowFilter = ShowFilter;
        synchronized(this) {
            // Bit 0x2 is set under the same lock executeBindings uses, so an update made during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lt.garlenor.vat.BR.showFilter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        filter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((lt.garlenor.vat.databinding.ItemFilterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(lt.garlenor.vat.databinding.ItemFilterButtonBinding Filter, int fieldId) {
        // Only the all-properties notification marks bit 0x1; other ids are reported as not
        // handled.
        if (fieldId == lt.garlenor.vat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock; bits set after this wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showFilter = mShowFilter;
        int showFilterViewVISIBLEViewGONE = 0;

        // Mask 0x6 is showFilter (0x2) or full (0x4). For example, flags of 0x2 update the
        // visibility but skip the tint, because 0x2&0x4 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (showFilter) {
                    showFilterViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    showFilterViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.filter.getRoot().setVisibility(showFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation: the search field's left drawable is tinted with
            // the colorHint color resource.
            lt.garlenor.vat.extension.BindAdapters.tintDrawableLeft(this.search, getColorFromResource(search, lt.garlenor.vat.R.color.colorHint));
        }
        // The child's pending bindings run last, in the same pass.
        executeBindingsOn(filter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
