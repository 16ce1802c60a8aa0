/*
 * Renders a CustomsViewData into the details layout. setCustoms stores the object, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears
 * the flags under the lock, and when either bit is set it writes the title, information, address,
 * distance and phone into text views. The address and phone views are shown only when their
 * strings are non-null and non-empty. Bits 0x4 to 0x20 never reach mDirtyFlags; they are set only
 * on the local copy to record which null branch was taken.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;
import lt.garlenor.vat.extension.BindAdapters;
import lt.garlenor.vat.model.object.customs.CustomsViewData;

public class FragmentCustomsDetailsBindingImpl extends FragmentCustomsDetailsBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 15 are views found by id. Slots 0 to 5 are found by their binding tags: the
        // root, the title view and the four text views that receive data, as the casts below show.
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.gallery, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.info_block, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.close, 12);
        sViewsWithIds.put(R.id.info_barrier, 13);
        sViewsWithIds.put(R.id.get_me_there, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }
    /**
     * The root, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the customs title. Unlike the other text views, it has no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCustomsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one past the highest slot number, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCustomsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (lt.garlenor.vat.widget.Gallery) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[8]
            );
        // Tags on the data-bound views were needed only for mapping and are cleared once each view
        // is held.
        this.address.setTag(null);
        this.distanceTo.setTag(null);
        this.information.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full render. executeBindings tests mask 0x3, so this bit and the
                // customs bit take the same path.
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
        // Only BR.customs is recognised, and a value of another type fails at the cast with
        // ClassCastException. Other ids return false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.customs == variableId) {
            setCustoms((lt.garlenor.vat.model.object.customs.CustomsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustoms(@Nullable lt.garlenor.vat.model.object.customs.CustomsViewData Customs) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new object.
        this.mCustoms = Customs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the change here, before the views themselves are
        // updated.
        notifyPropertyChanged(BR.customs);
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
            // The copy and the clear happen under the same lock. A setCustoms that arrives
            // mid-pass therefore sets a fresh bit and causes another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass comes from the same object even if setCustoms
        // runs concurrently.
        CustomsViewData customs = mCustoms;
        java.lang.String customsAddress = null;
        java.lang.String customsDistanceTo = null;
        java.lang.String customsInformation = null;
        java.lang.String customsTitle = null;
        java.lang.String customsPhone = null;
        boolean customsAddressNotNull = false;
        boolean customsPhoneNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null customs leaves all five strings null, so every text view is cleared and
                // both visibility flags end false.
                if (customs != null) {
                    customsTitle = customs.getTitle();
                    customsInformation = customs.getInformation();
                    customsAddress = customs.getAddress();
                    customsDistanceTo = customs.getDistanceTo();
                    customsPhone = customs.getPhone();
                }

                customsAddressNotNull = (customsAddress) != (null);
                customsPhoneNotNull = (customsPhone) != (null);

                // These bits only mark, on the local copy, which null branch was taken; the
                // isEmpty checks below test them before touching the strings.
                if (customsAddressNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (customsPhoneNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        // 0x20 / 0x8: the string is known to be non-null
        boolean customsAddressNotEmpty = ((dirtyFlags & 0x20L) != 0) ? !((customsAddress != null) ? customsAddress.isEmpty() : false) : false;
        // Same pattern as the address: isEmpty is consulted only when bit 0x8 says the phone is
        // non-null.
        boolean customsPhoneNotEmpty = ((dirtyFlags & 0x8L) != 0) ? !((customsPhone != null) ? customsPhone.isEmpty() : false) : false;
        boolean addressVisible = false;
        boolean phoneVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // Worked cases for the phone: "123" is non-null and non-empty, so it is visible;
                // "" is non-null but empty, so it is hidden; null takes the 0x4 branch and is
                // hidden. The address follows the same cases.
                phoneVisible = (customsPhoneNotNull) ? (customsPhoneNotEmpty) : (false);
                addressVisible = (customsAddressNotNull) ? (customsAddressNotEmpty) : (false);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Each text is set before its visibility is applied, so a view that becomes
                // visible already shows the current value.
                TextViewBindingAdapter.setText(this.address, customsAddress);
                BindAdapters.bindVisible(this.address, addressVisible);
                TextViewBindingAdapter.setText(this.distanceTo, customsDistanceTo);
                TextViewBindingAdapter.setText(this.information, customsInformation);
                // The title goes into the private mboundView1, since that view has no public
                // field.
                TextViewBindingAdapter.setText(this.mboundView1, customsTitle);
                TextViewBindingAdapter.setText(this.phone, customsPhone);
                BindAdapters.bindVisible(this.phone, phoneVisible);
        }
    }
}
