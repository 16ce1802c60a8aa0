/*
 * Implements the payment-choice binding. It copies text from a ChoosePaymentDataView into the
 * amount, card sum, bank sum and payout views, and toggles the content block on whether data is
 * present. setData sets bit 0x1 and invalidateAll sets 0x2; either one makes the next
 * executeBindings pass read the data and write all five target views together. The data object
 * itself is not observed, so later changes inside it reach the screen only through another setData
 * or invalidateAll.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

public class FragmentChoosePaymentBindingImpl extends FragmentChoosePaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 7 to 19 are found by id. Slots 1 to 6 have no id entry here: the first constraint
        // layout, the content block and the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.infoBoxContainer, 9);
        sViewsWithIds.put(R.id.payoutTitle, 10);
        sViewsWithIds.put(R.id.sums_holder, 11);
        sViewsWithIds.put(R.id.card_title, 12);
        sViewsWithIds.put(R.id.card_subtitle, 13);
        sViewsWithIds.put(R.id.bank_title, 14);
        sViewsWithIds.put(R.id.bank_subtitle, 15);
        sViewsWithIds.put(R.id.creditcard, 16);
        sViewsWithIds.put(R.id.bank, 17);
        sViewsWithIds.put(R.id.wechat_pay, 18);
        sViewsWithIds.put(R.id.cash, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentChoosePaymentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty slots, indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentChoosePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the data object is never observed. Each cast index has to
        // match the slot given to its view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (lt.garlenor.vat.widget.Title) bindings[8]
            , (android.widget.Button) bindings[18]
            );
        this.amount.setTag(null);
        this.bankSum.setTag(null);
        this.cardSum.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.payoutText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. executeBindings tests it together with the
                // data bit through the mask 0x3.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known here; any other id returns false.
        if (BR.data == variableId) {
            setData((lt.garlenor.vat.vm.ChoosePaymentDataView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable lt.garlenor.vat.vm.ChoosePaymentDataView Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set even when the same object is passed again, so calling setData with it
            // also refreshes the views after its contents change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lt.garlenor.vat.vm.ChoosePaymentDataView data = mData;
        java.lang.String dataToBankAccount = null;
        java.lang.String dataToCreditCard = null;
        boolean isBankVisible = false;
        java.lang.String dataPendingBalance = null;
        java.lang.String dataDate = null;
        java.lang.String contentPayoutTextAndroidStringChoosePaymentDateHolderDataDate = null;

        // Both bits lead to the same work. With 0x1 from setData or 0x2 from invalidateAll, the
        // mask 0x3 is non-zero and every value is recomputed. The date is placed into the
        // choose_payment_date_holder string; with null data a null date is passed as the format
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are only called on a non-null object. With null data all four
                // strings stay null.
                if (data != null) {
                    // read data.toBankAccount
                    dataToBankAccount = data.getToBankAccount();
                    // read data.toCreditCard
                    dataToCreditCard = data.getToCreditCard();
                    // read data.pendingBalance
                    dataPendingBalance = data.getPendingBalance();
                    // read data.date
                    dataDate = data.getDate();
                }


                // read data != null
                isBankVisible = (data) != (null);


                // read R.string.choose_payment_date_holder
                contentPayoutTextAndroidStringChoosePaymentDateHolderDataDate = payoutText.getResources().getString(R.string.choose_payment_date_holder, dataDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written in one pass, so setData(null) blanks the three sums and
            // passes false for the content block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataPendingBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankSum, dataToBankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSum, dataToCreditCard);
            // Passes true only when data is non-null, whether or not its strings are empty.
            lt.garlenor.vat.extension.BindAdapters.bindVisible(this.content, isBankVisible);
            // Gets the text from the resource string formatted with the date, as computed in the
            // block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutText, contentPayoutTextAndroidStringChoosePaymentDateHolderDataDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
