/*
 * Fills the item_image_list row from an ImageListData. setData sets bit 0x2 and schedules a
 * rebind. executeBindings reads five getters from the current data and writes them into the shop
 * name, address and distance texts, the image and the exclamation view's visibility. setPosition
 * only stores its value, and executeBindings reads no position, so a position change alone redraws
 * nothing. The barrier is looked up by id so the base class can expose it, and no value is bound
 * to it.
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
import lt.garlenor.vat.adapter.ImageListData;

public class ItemImageListBindingImpl extends ItemImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no binding tag, so it is found through this map and placed at
        // slot 6, after the root (0) and the tagged views (1 to 5).
        sViewsWithIds.put(R.id.barrier, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    public ItemImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots. The super call below maps them to fields: 1 image, 2 shopName, 3
        // shopAddress, 4 notCcShop, 5 distanceToShop, 6 barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the tagged views and the root; the barrier is reached by id
        // and has none to clear.
        this.distanceToShop.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notCcShop.setTag(null);
        this.shopAddress.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh, and it passes the 0x6 mask in executeBindings just
                // as the data bit does.
                mDirtyFlags = 0x4L;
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
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.data == variableId) {
            // The cast throws ClassCastException if a non-ImageListData value is passed under the
            // data id.
            setData((ImageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value, since no view shows it.
        this.mPosition = Position;
    }

    @Override
    public void setData(@Nullable ImageListData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            // Clearing under the lock keeps a setData that races the pass from losing its bit,
            // because it sets 0x2 afresh and requests another rebind.
            mDirtyFlags = 0;
        }
        // Defaults when data is null: the three texts are set to null, the image gets a null url,
        // and the exclamation view gets false.
        boolean dataShowExclamation = false;
        java.lang.String dataPrimaryText = null;
        java.lang.String dataUrl = null;
        java.lang.String dataTertiaryText = null;
        java.lang.String dataSecondaryText = null;
        lt.garlenor.vat.adapter.ImageListData data = mData;

        // 0x6 combines the data bit 0x2 and the full-refresh bit 0x4; after setData, 0x2 & 0x6 =
        // 0x2, so the getters are read.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.showExclamation
                    dataShowExclamation = data.getShowExclamation();
                    // read data.primaryText
                    dataPrimaryText = data.getPrimaryText();
                    // read data.image
                    dataUrl = data.getImage();
                    // read data.tertiaryText
                    dataTertiaryText = data.getTertiaryText();
                    // read data.secondaryText
                    dataSecondaryText = data.getSecondaryText();
                }
        }
        // Same mask as the read above, so views are written only in the passes where fresh values
        // were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceToShop, dataTertiaryText);
            lt.garlenor.vat.extension.BindAdapters.bindImageUrl(this.image, dataUrl);
            lt.garlenor.vat.extension.BindAdapters.bindVisible(this.notCcShop, dataShowExclamation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, dataSecondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, dataPrimaryText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
