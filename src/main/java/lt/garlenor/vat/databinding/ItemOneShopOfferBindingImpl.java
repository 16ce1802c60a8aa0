/*
 * Fills item_one_shop_offer from a ShopOffer. setOffer sets bit 0x1 and schedules a rebind.
 * executeBindings reads the offer's endsIn and content and passes them to BindAdapters.bindEndsIn
 * and the content TextView. A null offer still binds, giving endsIn 0 and null content. Bit 0x2
 * forces that first bind after construction and after invalidateAll.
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
import lt.garlenor.vat.model.object.ShopOffer;

public class ItemOneShopOfferBindingImpl extends ItemOneShopOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // minus has no binding tag, so it is placed by id at slot 3, after the root (0),
        // offerContent (1) and endsIn (2).
        sViewsWithIds.put(R.id.minus, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    public ItemOneShopOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for each view the constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOneShopOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the tagged views; minus is reached by id and is left as is.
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
                // Sets only the full-refresh bit, which the 0x3 mask in executeBindings accepts.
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
            // A value of another type under the offer id makes this cast throw ClassCastException.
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
            // Copying and clearing together under the lock means a setOffer arriving mid-pass
            // re-marks 0x1 and schedules another pass.
            mDirtyFlags = 0;
        }
        int offerEndsIn = 0;
        java.lang.String offerContent = null;
        lt.garlenor.vat.model.object.ShopOffer offer = mOffer;

        // After setOffer alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the offer is read; with
        // nothing dirty, both reads and writes are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (offer != null) {
                    // read offer.endsIn
                    offerEndsIn = offer.getEndsIn();
                    // read offer.content
                    offerContent = offer.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives 0 when the offer is null, since offerEndsIn keeps its default.
            lt.garlenor.vat.extension.BindAdapters.bindEndsIn(this.endsIn, offerEndsIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerContent, offerContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
