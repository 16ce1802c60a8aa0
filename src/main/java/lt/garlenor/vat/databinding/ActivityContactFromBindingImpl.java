/*
 * Locates the contact form's views and hands them to the superclass, and keeps the mechanics of a
 * binding that has no bound expressions. The constructor maps 17 slots from the layout, clears the
 * root's tag, and requests an initial pass. That pass only clears mDirtyFlags. The flag exists so
 * that hasPendingBindings reports true between an invalidation and the next pass.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

public class ActivityContactFromBindingImpl extends ActivityContactFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id. The root, slot 0, is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.inputFieldContainer, 4);
        sViewsWithIds.put(R.id.emailInputField, 5);
        sViewsWithIds.put(R.id.messageInputField, 6);
        sViewsWithIds.put(R.id.submitContactForm, 7);
        sViewsWithIds.put(R.id.contact_email, 8);
        sViewsWithIds.put(R.id.contact_phone, 9);
        sViewsWithIds.put(R.id.successMessageContainer, 10);
        sViewsWithIds.put(R.id.dialogContainer, 11);
        sViewsWithIds.put(R.id.icon, 12);
        sViewsWithIds.put(R.id.empty_title, 13);
        sViewsWithIds.put(R.id.empty_text, 14);
        sViewsWithIds.put(R.id.back, 15);
        sViewsWithIds.put(R.id.goToRefundsButton, 16);
    }

    public ActivityContactFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityContactFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order. For example, slot 15 is back
        // and slot 0 is rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (lt.garlenor.vat.widget.Title) bindings[2]
            );
        // rootLayout was found by its tag, so the tag is cleared after capture.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a pass even though there is nothing to write, so the dirty flag is reset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means a full refresh is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings runs.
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
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. The pass only clears the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
