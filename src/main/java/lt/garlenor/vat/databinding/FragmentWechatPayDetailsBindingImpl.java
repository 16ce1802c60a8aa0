/*
 * Binds a User to the WeChat pay details form. setUser or setVariable stores the user, sets bit
 * 0x1 and requests a rebind, and executeBindings later copies the user's values into four edit
 * fields. The constructor maps the layout's views, clears their binding tags and forces a first
 * full pass. mDirtyFlags is shared by the setters and executeBindings and is touched only under
 * the instance lock. No observable fields are tracked, so edits made inside a User object appear
 * only after setUser or invalidateAll is called again.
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
import lt.garlenor.vat.model.object.User;

/**
 * Copies four User properties into their fields. Dirty bits are 0x1 for user and 0x2 for a full
 * rebind.
 */
public class FragmentWechatPayDetailsBindingImpl extends FragmentWechatPayDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the tagged fields bound to the user. The other views have ids only and
        // fill slots 5 to 9 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.wechatId, 6);
        sViewsWithIds.put(R.id.wechatIdHelp, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWechatPayDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must exceed the highest slot used, 9, or the private constructor's array
        // reads would run past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWechatPayDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, leaving the views' own tags
        // free.
        this.country.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passportNo.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit already covers the user bit, and
                // this replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 must match the id that setUser passes to notifyPropertyChanged.
        if (BR.user == variableId) {
            // A value that is not a User makes this cast throw ClassCastException, while null is
            // accepted.
            setUser((lt.garlenor.vat.model.object.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable lt.garlenor.vat.model.object.User User) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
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
            // Copying and clearing under the lock means a setUser during this pass sets a fresh
            // bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userPassportNumber = null;
        java.lang.String userNationalityCountryCode = null;
        // Read once into a local, so all four getters use the same object even if mUser changes
        // meanwhile.
        lt.garlenor.vat.model.object.User user = mUser;

        // Example: after setUser alone the flags are 0x1, and 0x1 & 0x3 is 1. After invalidateAll
        // they are 0x2, giving 2. Either way the fields refresh, and with 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every field is cleared.
                if (user != null) {
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.passportNumber
                    userPassportNumber = user.getPassportNumber();
                    // read user.nationalityCountryCode
                    userNationalityCountryCode = user.getNationalityCountryCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The country field shows the name, looked up from the nationality code.
            lt.garlenor.vat.extension.BindAdapters.bindCountryNameByCode(this.country, userNationalityCountryCode);
            // The library text adapter skips the set when the text is unchanged, which avoids
            // needless edits and cursor jumps.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportNo, userPassportNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
