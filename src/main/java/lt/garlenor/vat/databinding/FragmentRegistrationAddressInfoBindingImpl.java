/*
 * Concrete binding for fragment_registration_address_info, a layout with no variables, includes or
 * observed fields. mapBindings fills sixteen slots: the ScrollView root at 0 and fifteen id-mapped
 * views at 1 to 15. The private constructor casts each slot to the parent's parameter types. After
 * that, a single dirty bit marks a binding pass as due, and the pass only clears it.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

@SuppressWarnings("unused")
public class FragmentRegistrationAddressInfoBindingImpl extends FragmentRegistrationAddressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings fills only the root and the id-mapped slots.
        sIncludes = null;
        // Slot order here follows the ids as listed, which differs from the constructor's
        // alphabetical parameter order. Both sides must be changed together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.passportNumberInput, 2);
        sViewsWithIds.put(R.id.permanentAddressInput, 3);
        sViewsWithIds.put(R.id.postalCodeInput, 4);
        sViewsWithIds.put(R.id.currencyInput, 5);
        sViewsWithIds.put(R.id.dropdown, 6);
        sViewsWithIds.put(R.id.currencyOverlay, 7);
        sViewsWithIds.put(R.id.cityInput, 8);
        sViewsWithIds.put(R.id.countryInput, 9);
        sViewsWithIds.put(R.id.countryDropdown, 10);
        sViewsWithIds.put(R.id.countryOverlay, 11);
        sViewsWithIds.put(R.id.termsContainer, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
        sViewsWithIds.put(R.id.policyText, 14);
        sViewsWithIds.put(R.id.registerButton, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRegistrationAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationAddressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for its parameter. For example, the first parameter, checkbox,
        // reads bindings[13] because R.id.checkbox was put at 13 above. Editing one side alone
        // would bind the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Slot 0 is the layout root, a ScrollView, and it is not exposed as a public field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and hasPendingBindings reports it until
                // executeBindings clears it.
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
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, as no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
