/*
 * Concrete binding for fragment_receipt_list. It maps the inflated tree into a fixed array of
 * slots and passes those slots to the parent constructor. From then on it tracks in one dirty-flag
 * word whether a rebind is due. The only observed field is the included filter binding: a change
 * inside it raises bit 0x1, while invalidateAll raises bit 0x2 and also invalidates the child.
 * executeBindings clears the flags and forwards to the child, as this layout has no expressions of
 * its own. The methods below touch the flags only inside synchronized(this).
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

@SuppressWarnings("unused")
public class FragmentReceiptListBindingImpl extends FragmentReceiptListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: the root at 0, the included binding at 1, and five id-mapped views
        // at 2 to 6. The count must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root, slot 0, holds one include of receipts_filter. Its binding is
        // inflated from R.layout.receipts_filter and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"receipts_filter"},
            new int[] {1},
            new int[] {R.layout.receipts_filter});
        // Maps each view id to the slot it fills. For example, R.id.title lands in bindings[2],
        // which the private constructor passes on as the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.uploadIcon, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.receiptListView, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentReceiptListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because tabsLayout is watched as local field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (lt.garlenor.vat.widget.EmptyView) bindings[6]
            , (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (lt.garlenor.vat.databinding.ReceiptsFilterBinding) bindings[1]
            , (lt.garlenor.vat.widget.Title) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root view, so that setRootTag can then record
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the child is folded into the full
                // invalidation.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately. Without this
        // call its views would not be refreshed on the next pass.
        tabsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can still be pending while this binding's own flags are zero.
        if (tabsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the layout declares no variables, and the method returns true
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding observes with the same lifecycle as
        // this one.
        tabsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is tabsLayout, matching the count of 1 given to the parent
                // constructor.
                return onChangeTabsLayout((lt.garlenor.vat.databinding.ReceiptsFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabsLayout(lt.garlenor.vat.databinding.ReceiptsFilterBinding TabsLayout, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all properties sets bit 0x1. Returning true lets the base
            // class schedule a rebind; other field ids return false and are ignored. For example,
            // with 0x2 still pending, the flags become 0x3.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs. A change that arrives while the child
            // executes therefore sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
