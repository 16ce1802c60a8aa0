/*
 * Binds a User's bank details into four text fields of the bank information layout and tracks what
 * needs redrawing through a bit mask in mDirtyFlags. The constructor maps the layout's views into
 * a 15-slot array, stores them, and calls invalidateAll. setUser or invalidateAll sets a bit and
 * requests a rebind, and executeBindings later reads and clears the bits and writes the account
 * number, bank name, beneficiary and SWIFT code into their fields. Every access to mDirtyFlags is
 * made under the instance lock, so a change that arrives during a binding pass is kept for the
 * following pass.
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

public class ActivityBankInformationBindingImpl extends ActivityBankInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 5 are absent because
        // those views are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.inputFieldContainer, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.swift_explain, 11);
        sViewsWithIds.put(R.id.beneficiary_explain, 12);
        sViewsWithIds.put(R.id.country_input, 13);
        sViewsWithIds.put(R.id.save_button, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityBankInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the two container views plus the 13 views passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBankInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. For example,
        // slot 2 is accountNumber and slot 3 is swiftInput.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (lt.garlenor.vat.widget.Title) bindings[8]
            );
        // These views were found by tag, so their tags are cleared once they are captured.
        this.accountNumber.setTag(null);
        this.bankName.setTag(null);
        this.beneficiaryInput.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swiftInput.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass, so the fields are filled even if setUser is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 and replaces any earlier bits. Flag 1 falls inside the 0x3 mask in
                // executeBindings, so all four fields are written even with a null user.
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
        // BR.user is the only id accepted. Any other id returns false, and a non-User value makes
        // the cast throw ClassCastException.
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Flag 0 marks that the user changed. It is OR-ed in so a pending full invalidation is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the local field count is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock so this pass works on a fixed snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userBankNameNullJavaLangStringNull = false;
        java.lang.String userSwiftCode = null;
        java.lang.String userBeneficiary = null;
        java.lang.String userBankAccountNumber = null;
        java.lang.String userBankName = null;
        java.lang.String userBankNameJavaLangStringEmpty = null;

        User user = mUser;

        // Runs when flag 0 (user set) or flag 1 (full invalidation) is present. For example, 0x2 &
        // 0x3 = 0x2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, all four strings stay null.
                if (user != null) {
                    // read user.swiftCode
                    userSwiftCode = user.getSwiftCode();
                    // read user.beneficiary
                    userBeneficiary = user.getBeneficiary();
                    // read user.bankAccountNumber
                    userBankAccountNumber = user.getBankAccountNumber();
                    // read user.bankName
                    userBankName = user.getBankName();
                }


                // read user.bankName == null
                userBankNameNullJavaLangStringNull = (userBankName) == (null);
            // Records in the local copy which side of the bankName conditional applies, matching
            // flags 2 and 3 of the mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(userBankNameNullJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read user.bankName == null ? "" : user.bankName
                userBankNameJavaLangStringEmpty = ((userBankNameNullJavaLangStringNull) ? ("") : (userBankName));
        }
        // The same mask as above guards the writes, so fields are written only in passes where the
        // values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, userBankAccountNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, userBankNameJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beneficiaryInput, userBeneficiary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swiftInput, userSwiftCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): user.bankName == null ? "" : user.bankName
        flag 3 (0x8L): user.bankName == null ? "" : user.bankName
    flag mapping end*/
}
