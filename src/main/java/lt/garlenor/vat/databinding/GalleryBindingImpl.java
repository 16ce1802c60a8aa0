/*
 * Drives the visibility of the gallery's two arrow buttons from one boolean. setShowGalleryButtons
 * stores the flag, sets bit 0x1 and requests a rebind, and executeBindings turns the flag into
 * VISIBLE or GONE for both arrows. The constructor maps four views, clears the arrows' binding
 * tags and forces a first pass, so the arrows start GONE while the flag is false. mDirtyFlags is
 * shared with executeBindings and is read or written only under the instance lock.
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

/**
 * Dirty bits are 0x1 for showGalleryButtons and 0x2 for a full rebind.
 */
public class GalleryBindingImpl extends GalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list has no expression and is found by id into slot 3, after the two tagged arrows in
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryList, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public GalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count below 4 would leave out slot 3, which the private constructor reads for the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags that located the arrows in mapBindings, so those tags are free for other
        // use.
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so the all-ones starting value becomes just the full-rebind
                // bit.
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
        // Id 22 must match the id that setShowGalleryButtons passes to notifyPropertyChanged.
        if (BR.showGalleryButtons == variableId) {
            // The cast unboxes a Boolean: null throws NullPointerException and any other type
            // throws ClassCastException.
            setShowGalleryButtons((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowGalleryButtons(boolean ShowGalleryButtons) {
        // Stored before the dirty bit is set, so the pass that the bit schedules reads the new
        // value.
        this.mShowGalleryButtons = ShowGalleryButtons;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showGalleryButtons);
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
            // Copying and clearing under the lock means a setter call during this pass marks a new
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        boolean showGalleryButtons = mShowGalleryButtons;
        // The 0 default is never applied, because both branches below run under the same mask test
        // and overwrite it.
        int showGalleryButtonsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: true gives View.VISIBLE, and false, the field's default, gives
                // View.GONE, which also frees the arrows' layout space.
                if (showGalleryButtons) {
                    showGalleryButtonsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    showGalleryButtonsViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Runs on either bit: 0x1 & 0x3 after the setter, 0x2 & 0x3 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.arrowLeft.setVisibility(showGalleryButtonsViewVISIBLEViewGONE);
            this.arrowRight.setVisibility(showGalleryButtonsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showGalleryButtons
        flag 1 (0x2L): null
    flag mapping end*/
}
