/*
 * Fills a shop header with the name, address and distance from one MapShop variable, above a
 * holder for offer rows. setShop stores the shop, sets bit 0x1 under the lock, notifies listeners
 * and asks for a rebind. executeBindings then takes and clears the bits. When either the shop bit
 * or the full bit is set, it reads the three strings from the shop and writes them to the text
 * views. The constructor marks a full pass, so the texts are written even before setShop is
 * called.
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
import lt.garlenor.vat.model.object.MapShop;

/**
 * Dirty bits are 0x1 for shop and 0x2 for a full rebind. Mask 0x3 rebinds on either.
 */
public class ItemShopOfferHolderBindingImpl extends ItemShopOfferHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The offers holder has no expression and is found by id into slot 4, after the three
        // tagged texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offersHolder, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShopOfferHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, shop name 1, address 2 and distance 3 from the layout tags, and
        // offersHolder 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopOfferHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in field order (distance, holder, address, name),
        // so the slots are passed as 3, 4, 2, 1 rather than in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the root and the three tagged texts only; offersHolder was found by
        // id and is left alone.
        this.distanceToShop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopAddress.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only the full bit 0x2, which passes mask 0x3, and drops any
                // pending shop bit it overwrites.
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
        // Id 19 must match the id that setShop passes to notifyPropertyChanged.
        if (BR.shop == variableId) {
            // A value that is not a MapShop fails this cast with a ClassCastException.
            setShop((lt.garlenor.vat.model.object.MapShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable lt.garlenor.vat.model.object.MapShop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // OR keeps a pending full bit. After the first pass, setShop alone gives flags 0x1,
            // and 0x1 & 0x3 = 0x1, so the texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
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
            // Swapping the flags out under the lock lets a setShop that runs during the pass set a
            // fresh bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopName = null;
        java.lang.String shopFullAddress = null;
        java.lang.String shopDistanceTo = null;
        lt.garlenor.vat.model.object.MapShop shop = mShop;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null shop clears all three texts.
                if (shop != null) {
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.fullAddress
                    shopFullAddress = shop.getFullAddress();
                    // read shop.distanceTo
                    shopDistanceTo = shop.getDistanceTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both blocks use mask 0x3, so the strings gathered above are written only in a pass
            // that gathered them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceToShop, shopDistanceTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
