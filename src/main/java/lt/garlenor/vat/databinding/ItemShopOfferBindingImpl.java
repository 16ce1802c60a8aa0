/*
 * Fills item_shop_offer from a ShopOffer. setOffer sets bit 0x1 and schedules a rebind.
 * executeBindings reads endsIn and content, prefixes the content with a dash and space, and writes
 * endsIn through BindAdapters.bindDuration. Both views carry binding tags, so no view is looked up
 * by id. Bit 0x2 forces the first bind after construction and after invalidateAll.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.model.object.ShopOffer;

public class ItemShopOfferBindingImpl extends ItemShopOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    public ItemShopOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, offerContent at 1 and endsIn at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShopOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags the layout left on the three captured views.
        this.endsIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit, which the 0x3 mask in executeBindings accepts.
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
        if (BR.offer == variableId) {
            setOffer((ShopOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable ShopOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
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
            // Clearing under the lock lets a setOffer arriving mid-pass re-mark 0x1 and get its
            // own rebind.
            mDirtyFlags = 0;
        }
        int offerEndsIn = 0;
        java.lang.String offerContent = null;
        lt.garlenor.vat.model.object.ShopOffer offer = mOffer;

        // After setOffer alone, 0x1 & 0x3 = 0x1, so the offer is read and the prefix applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (offer != null) {
                    // read offer.endsIn
                    offerEndsIn = offer.getEndsIn();
                    // read offer.content
                    offerContent = offer.getContent();
                }


                // read ("- ") + (offer.content)
                offerContent = ("- ") + (offerContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindDuration is used here, where the one-shop offer binding uses bindEndsIn for the
            // same field, and it gets 0 for a null offer.
            lt.garlenor.vat.extension.BindAdapters.bindDuration(this.endsIn, offerEndsIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerContent, offerContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
