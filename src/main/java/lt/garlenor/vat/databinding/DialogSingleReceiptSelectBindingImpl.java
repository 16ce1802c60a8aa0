/*
 * Concrete binding for the receipt selection dialog that declares no variables and only sets up
 * its list. Construction maps the layout into eight slots, passes seven views to the parent and
 * sets the all-dirty bit. The first executeBindings sees bit 0x1, applies the default animator and
 * divider settings to the RecyclerView through BindAdapters, and clears the flags. Later passes do
 * nothing until invalidateAll sets the bit again.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.garlenor.vat.R;
import lt.garlenor.vat.extension.BindAdapters;

public class DialogSingleReceiptSelectBindingImpl extends DialogSingleReceiptSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are mapped by id into slots 2–7. The list at slot 1 and the root at slot 0 are
        // not in this table.
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.next, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogSingleReceiptSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views held by the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogSingleReceiptSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order: the list is slot 1
        // but comes third, and next is slot 7 but comes fourth.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[1], (Button) bindings[7], (View) bindings[6], (TextView) bindings[5], (TextView) bindings[4]
        );
        // Only the list and the root have their tags cleared; the views mapped by id are left as
        // they are.
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so the list setup in executeBindings runs on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, the constructor included, so the list setup below
        // runs once per invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            BindAdapters.bindDefaultAnimator(this.list, true);
            // Fixed arguments, so every invalidation applies the same divider setup.
            BindAdapters.bindDivider(this.list, false, true, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
