/*
 * Shows one ReceiptItem in four TextViews. setItem stores the item and marks it dirty, and
 * executeBindings later reads its shop name, shop address, purchase date and refund amount and
 * writes them into the views. The views are reached only through layout tags, which mapBindings
 * maps into slots 1 to 4. Every write to mDirtyFlags happens under the binding's lock, and each
 * pass takes the flags and zeros them in one step, so a change made during a pass schedules the
 * next pass instead of being lost.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;
import lt.garlenor.vat.adapter.ReceiptListAdapter;

/**
 * Copies the four texts of a ReceiptItem into their views. Dirty bits are 0x1 for item and 0x2 for
 * a full rebind.
 */
public class ReceiptGroupLayoutBindingImpl extends ReceiptGroupLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone. All four texts come from layout tags, so their tags are cleared
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReceiptGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four TextViews, all located by their layout tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceiptGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is shopName, 2 shopAddress, 3 purchaseDate and 4 refundAmount; they are passed in
        // the superclass order purchaseDate, refundAmount, shopAddress, shopName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only served to locate the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.purchaseDate.setTag(null);
        this.refundAmount.setTag(null);
        this.shopAddress.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and replaces any item bit. The next pass still
                // writes all four texts, because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Id 12 must match the id that setItem passes to notifyPropertyChanged.
        if (BR.item == variableId) {
            // A variable that is not a ReceiptItem makes this cast throw ClassCastException.
            setItem((lt.garlenor.vat.adapter.ReceiptListAdapter.ReceiptItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable lt.garlenor.vat.adapter.ReceiptListAdapter.ReceiptItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShopName = null;
        java.lang.String itemShopAddress = null;
        java.lang.String itemPurchaseDate = null;
        java.lang.String itemRefundAmount = null;
        lt.garlenor.vat.adapter.ReceiptListAdapter.ReceiptItem item = mItem;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the item is
        // read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the four strings stay null, and null is passed to every setText
                // below.
                if (item != null) {
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.shopAddress
                    itemShopAddress = item.getShopAddress();
                    // read item.purchaseDate
                    itemPurchaseDate = item.getPurchaseDate();
                    // read item.refundAmount
                    itemRefundAmount = item.getRefundAmount();
                }
        }
        // Uses the same mask as above, so the four views are always updated together and never one
        // at a time.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDate, itemPurchaseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmount, itemRefundAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, itemShopAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, itemShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
