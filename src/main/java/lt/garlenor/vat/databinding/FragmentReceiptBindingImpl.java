/*
 * Binds the receipt screen's eleven id'd child views into the fields of its base class and holds
 * no variables, so it never writes to a view. The constructor first has mapBindings walk the view
 * tree into a 12-slot array, then hands those slots to the base constructor and schedules one
 * rebind. A single dirty bit is guarded by this object's lock and shared by invalidateAll,
 * hasPendingBindings and executeBindings. A rebind only clears that bit.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public class FragmentReceiptBindingImpl extends FragmentReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child is found by id. mapBindings needs 12 slots: the root at 0 plus eleven ids in
        // layout order.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot, and slot 0 stays reserved for the root ScrollView, so
        // adding a view needs both a new slot here and a larger count in the mapBindings call.
        sViewsWithIds.put(R.id.receiptStatus, 1);
        sViewsWithIds.put(R.id.receiptStatusDescription, 2);
        sViewsWithIds.put(R.id.refundAmount, 3);
        sViewsWithIds.put(R.id.shopName, 4);
        sViewsWithIds.put(R.id.shopAddress, 5);
        sViewsWithIds.put(R.id.purchaseDate, 6);
        sViewsWithIds.put(R.id.purchases, 7);
        sViewsWithIds.put(R.id.selectPaymentButton, 8);
        sViewsWithIds.put(R.id.requestAgain, 9);
        sViewsWithIds.put(R.id.printReceipt, 10);
        sViewsWithIds.put(R.id.requestNow, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the other constructor runs because its slots become the base
        // constructor's arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which is why onFieldChange returns
        // false. Views are passed in the base constructor's parameter order, not slot order, so
        // printReceipt from slot 10 comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, 0x1, which stands for a full rebind, replacing the all-ones
                // starting value; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
