/*
 * Copies the title, message and action text strings into two text views and a button of the empty
 * list layout. Each setter stores its value, ORs its own bit (title 0x1, message 0x2, action text
 * 0x4), notifies observers and requests a rebind. invalidateAll sets bit 0x8. executeBindings
 * takes and clears the bits under the lock and updates each view whose own bit or bit 0x8 is set,
 * so a single setter touches only one view.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

public class EmptyListViewBindingImpl extends EmptyListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is mapped by id, to slot 4. It has no binding, so its tag is never cleared
        // below.
        sViewsWithIds.put(R.id.icon, 4);
    }

    private long mDirtyFlags = -1L;

    public EmptyListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmptyListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root of the layout, is also what the parent stores as the LinearLayout field
        // root.
        super(bindingComponent, root, 0,
                (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[0]
        );
        this.action.setTag(null);
        this.emptyText.setTag(null);
        this.emptyTitle.setTag(null);
        // this.root is the LinearLayout field at slot 0.
        this.root.setTag(null);
        // Inside the constructor, root is the View parameter, which hides the field of the same
        // name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR'ed. Bit 0x8 is inside every mask in executeBindings, so all three
            // views are rewritten.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids other than these three change nothing and return false. A non-null value that is not
        // a String makes the cast throw.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.actionText == variableId) {
            setActionText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps other pending bits, so setting the title right after the message still
            // rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x2 selects only the message view, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized (this) {
            // Bit 0x4 selects only the action button, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actionText);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the setters' lock means a value set during this pass
            // raises new bits for a later pass.
            mDirtyFlags = 0;
        }
        // All three fields are read each pass, but only views whose bits are set get written.
        java.lang.String title = this.mTitle;
        java.lang.String message = this.mMessage;
        java.lang.String actionText = this.mActionText;

        // 0xc is 0x4 | 0x8. For example, after only setActionText, dirtyFlags is 0x4: 0x4 & 0xc =
        // 4 updates the button, while 0x4 & 0xa and 0x4 & 0x9 are 0, so both text views stay
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.action, actionText);
        }
        // 0xa is the message bit 0x2 together with the all bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, message);
        }
        // 0x9 is the title bit 0x1 together with the all bit 0x8. A null title sets null text on
        // the view.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.emptyTitle, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): actionText
        flag 3 (0x8L): null
    flag mapping end*/
}
