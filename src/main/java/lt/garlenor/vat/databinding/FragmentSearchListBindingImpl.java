/*
 * Binds the search-list layout: an empty-state label, a list, a search field, a title and an
 * included filter button. mDirtyFlags uses four bits: 0x1 for changes in the filter child, 0x2 for
 * emptyText, 0x4 for showFilter and 0x8 for a full invalidation. The setters and child
 * notifications set bits and request a rebind. executeBindings takes a snapshot of the bits,
 * clears them, updates only the views those bits cover and finally runs the child binding.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchListBindingImpl extends FragmentSearchListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are used. The root, at index 0, includes item_filter_button into slot 3, and
        // the title and search views are found by id in slots 4 and 5. The list (slot 1) and the
        // label (slot 2) are found by their layout tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_filter_button"},
            new int[] {3},
            new int[] {lt.garlenor.vat.R.layout.item_filter_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lt.garlenor.vat.R.id.title, 4);
        sViewsWithIds.put(lt.garlenor.vat.R.id.search, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the included filter binding id 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (lt.garlenor.vat.databinding.ItemFilterButtonBinding) bindings[3]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (lt.garlenor.vat.widget.Title) bindings[4]
            );
        // Tags on views found by tag are cleared once they are mapped, the same as for the root
        // below.
        this.emptyLabel.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet both masks 0xa and 0xc include 0x8, so a full invalidation
                // reapplies the text, the visibility and the one-time list setup.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child so its own bindings rerun in the same pass.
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
        // The parent stays pending while the included child is, even if its own flags are clear.
        if (filter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (lt.garlenor.vat.BR.emptyText == variableId) {
            setEmptyText((java.lang.Integer) variable);
        }
        else if (lt.garlenor.vat.BR.showFilter == variableId) {
            // A null value throws NullPointerException when it is unboxed to boolean; an unknown
            // id returns false.
            setShowFilter((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyText(@Nullable java.lang.Integer EmptyText) {
        this.mEmptyText = EmptyText;
        synchronized(this) {
            // Bit 0x2 is set under the lock shared with executeBindings, so a set made during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lt.garlenor.vat.BR.emptyText);
        super.requestRebind();
    }
    public void setShowFilter(boolean ShowFilter) {
        this.mShowFilter = ShowFilter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(lt.garlenor.vat.BR.showFilter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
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
        // Only the all-properties id marks bit 0x1 and counts as handled; any other field id
        // returns false.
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
            // The read and the reset are atomic under the lock, so the bits handled here are
            // exactly those set before this point.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer emptyText = mEmptyText;
        boolean showFilter = mShowFilter;
        int showFilterViewVISIBLEViewGONE = 0;
        int safeUnboxEmptyText = 0;

        // Mask 0xa is emptyText (0x2) or full (0x8). For example, after setEmptyText alone the
        // flags are 0x2: 0x2&0xa is nonzero and 0x2&0xc is 0, so only the label is updated.
        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null Integer into 0.
                safeUnboxEmptyText = androidx.databinding.ViewDataBinding.safeUnbox(emptyText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (showFilter) {
                    showFilterViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    showFilterViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Uses the int overload of setText, so the value is read as a string resource id, not
            // as a number to print.
            this.emptyLabel.setText(safeUnboxEmptyText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility goes on the child's root view: true gives VISIBLE and false gives GONE,
            // which also removes it from layout.
            this.filter.getRoot().setVisibility(showFilterViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation (bit 0x8), so the list's animator and 12 spacing are
        // applied once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            lt.garlenor.vat.extension.BindAdapters.bindDefaultAnimator(this.list, true);
            lt.garlenor.vat.extension.BindAdapters.addSpacing(this.list, 12);
        }
        // The child's pending bindings run after the parent's, inside the same pass.
        executeBindingsOn(filter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
