/*
 * Binds a question dialog's layout to a QuestionDialogData value by copying its text and two
 * button labels into one text view and two buttons. The constructor maps the inflated tree into a
 * five-slot array, hands four views to the parent, clears their tags and marks everything dirty.
 * setData stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and, if bit 0x1 or 0x2 is set, pushes all three strings into
 * the views. mDirtyFlags is the state that the setter and the rebind pass share.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;
import lt.garlenor.vat.fragment.dialog.QuestionDialogData;

public class DialogQuestionBindingImpl extends DialogQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is mapped by id, into slot 4, so bindings[4] below is that view; the
        // other slots are not listed here.
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the text view, positive and negative buttons at 1–3, and the
        // divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[4], (Button) bindings[3], (Button) bindings[2], (TextView) bindings[1]
        );
        // The layout tags that located these views are cleared once the views are captured.
        this.negative.setTag(null);
        this.positive.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes the views even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'ed, so this replaces earlier bits; executeBindings tests
            // mask 0x3, so this bit alone still refreshes all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is recognised; any other id changes nothing and returns false.
        if (BR.data == variableId) {
            // A non-null object that is not a QuestionDialogData makes this cast throw
            // ClassCastException.
            setData((QuestionDialogData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable QuestionDialogData Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps any bits already pending, such as the full-invalidation bit 0x2.
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            // Bits are copied and cleared under the same lock the setters use, so a change made
            // during this pass sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPositiveButton = null;
        java.lang.String dataText = null;
        java.lang.String dataNegativeButton = null;
        lt.garlenor.vat.fragment.dialog.QuestionDialogData data = mData;


        if ((dirtyFlags & 0x3L) != 0) {


            // With null data all three strings stay null, and the views are given null text.
            if (data != null) {
                // read data.text
                dataText = data.getText();
                // read data.positiveButton
                dataPositiveButton = data.getPositiveButton();
                // read data.negativeButton
                dataNegativeButton = data.getNegativeButton();
            }
        }
        // Mask 0x3 covers both the data bit and the all bit. For example, after only setData,
        // dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the strings are read above and all three views
        // are rewritten here.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.negative, dataNegativeButton);
            TextViewBindingAdapter.setText(this.positive, dataPositiveButton);
            TextViewBindingAdapter.setText(this.textView, dataText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
