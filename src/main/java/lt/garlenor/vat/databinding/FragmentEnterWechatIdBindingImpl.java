/*
 * Connects the WeChat-id layout to its typed view fields and accepts the data variable. Eleven
 * views are found by id, and the root layout is found by tag. The constructor clears the root's
 * tag and invalidates. setVariable routes BR.data to setData, which stores the value.
 * executeBindings reads no variable and writes no view; it only clears the flags that
 * hasPendingBindings checks.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

public class FragmentEnterWechatIdBindingImpl extends FragmentEnterWechatIdBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are found by id, and slot 0 is the root ConstraintLayout, which is found
        // by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.infoBoxContainer, 4);
        sViewsWithIds.put(R.id.enter, 5);
        sViewsWithIds.put(R.id.scan_holder, 6);
        sViewsWithIds.put(R.id.scan, 7);
        sViewsWithIds.put(R.id.wechat_scan_qr_help, 8);
        sViewsWithIds.put(R.id.upload_holder, 9);
        sViewsWithIds.put(R.id.upload, 10);
        sViewsWithIds.put(R.id.wechat_upload_qr_help, 11);
    }
    /**
     * All bits start set, so a binding counts as pending until the first pass clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEnterWechatIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEnterWechatIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (lt.garlenor.vat.widget.Title) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code in this class sets any bit but 0x2, and any nonzero value means a pass
                // is owed.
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
        // Only BR.data is recognised, and a value of another type fails at the cast. Other ids
        // return false, so the caller knows the variable is foreign to this layout.
        if (BR.data == variableId) {
            setData((lt.garlenor.vat.vm.ChoosePaymentDataView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable lt.garlenor.vat.vm.ChoosePaymentDataView Data) {
        // getData returns this value. No view reads it during executeBindings, so storing it
        // changes nothing on screen.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is rendered, so the pass consists of zeroing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
