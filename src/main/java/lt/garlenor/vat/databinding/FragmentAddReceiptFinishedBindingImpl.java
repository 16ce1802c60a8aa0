/*
 * Concrete binding for the fragment_add_receipt_finished layout, which declares no variables or
 * expressions. The public constructor walks the view tree once through mapBindings, using the id
 * table built in the static block. The private constructor then hands the found views to the
 * parent in the parent's parameter order. After that, the dirty flags drive a rebind cycle that
 * only resets itself, because no view content is written here.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public class FragmentAddReceiptFinishedBindingImpl extends FragmentAddReceiptFinishedBinding {

    /**
     * No included layouts, so mapBindings locates each view either by id or, for the root, by its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // layout, which is matched by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.infoBoxContainer, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.payoutTitle, 5);
        sViewsWithIds.put(R.id.payoutText, 6);
        sViewsWithIds.put(R.id.payout, 7);
        sViewsWithIds.put(R.id.add_more, 8);
    }

    public FragmentAddReceiptFinishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 plus the eight id slots 1 to 8; it must exceed the highest
        // slot number used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddReceiptFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered to fit the parent's alphabetical parameter list, e.g. addMore
        // comes from slot 8 and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (lt.garlenor.vat.widget.Title) bindings[2]
            );
        // Drops the tag mapBindings matched the root on; setRootTag then stores this binding on
        // root so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, meaning "everything"; requestRebind defers
                // executeBindings to a later frame rather than running it now.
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
        // With no variables declared, every id is reported as accepted and nothing is stored.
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
            // Resetting the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
