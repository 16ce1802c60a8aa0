/*
 * Binds the registration personal-info layout to typed view fields. The static table gives 14 view
 * ids fixed slots in a 15-slot array that mapBindings fills, with slot 0 holding the root
 * ScrollView. The private constructor casts each slot into the matching superclass field. The
 * layout declares no variables and no observed fields, so rebinding only clears the dirty flag.
 */
package lt.garlenor.vat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistrationPersonalInfoBindingImpl  extends FragmentRegistrationPersonalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 14 because slot 0 is kept for the root view, which mapBindings
        // places there itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lt.garlenor.vat.R.id.scrollView, 1);
        sViewsWithIds.put(lt.garlenor.vat.R.id.firstNameInput, 2);
        sViewsWithIds.put(lt.garlenor.vat.R.id.firstNameHelp, 3);
        sViewsWithIds.put(lt.garlenor.vat.R.id.lastNameInput, 4);
        sViewsWithIds.put(lt.garlenor.vat.R.id.lastNameHelp, 5);
        sViewsWithIds.put(lt.garlenor.vat.R.id.emailInput, 6);
        sViewsWithIds.put(lt.garlenor.vat.R.id.phoneNumberWithCodeView, 7);
        sViewsWithIds.put(lt.garlenor.vat.R.id.mobilePhoneInput, 8);
        sViewsWithIds.put(lt.garlenor.vat.R.id.registrationCcp, 9);
        sViewsWithIds.put(lt.garlenor.vat.R.id.ccp_overlay, 10);
        sViewsWithIds.put(lt.garlenor.vat.R.id.passwordInputWrapper, 11);
        sViewsWithIds.put(lt.garlenor.vat.R.id.passwordInput, 12);
        sViewsWithIds.put(lt.garlenor.vat.R.id.showPassword, 13);
        sViewsWithIds.put(lt.garlenor.vat.R.id.nextStepButton, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRegistrationPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed here is the slot count, 0 through 14, and must be one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the superclass
        // constructor's parameter order, not slot order, so bindings[10] (ccp_overlay) comes
        // first; reordering them would hand views to the wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (EditText) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (EditText) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (android.widget.Button) bindings[14]
            , (EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[9]
            , (LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the layout tag on the root comes before setRootTag, which then stores this
        // binding on the root view so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 0x1 and schedules a rebind, so a first (empty) binding pass is always
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The value is ignored and true is returned for every id, because this layout has no
        // variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset, since no view depends on data; hasPendingBindings turns false
        // after this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
