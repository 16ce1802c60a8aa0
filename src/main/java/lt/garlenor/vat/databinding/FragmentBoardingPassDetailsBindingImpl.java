/*
 * Binds a BoardingPass to the boarding-pass details form. Its first name, last name and flight
 * number are copied into the name, surname and flightNumber fields, while the other views are only
 * located. setBoardingPass records the new object, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings later takes and clears both bits under the lock and,
 * if either was set, pushes the three strings into the EditTexts. Data flows only from the object
 * to the views; nothing typed by the user is written back here.
 */
package lt.garlenor.vat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

public class FragmentBoardingPassDetailsBindingImpl extends FragmentBoardingPassDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only views matched by id are listed here (slots 5 to 10); slots 0 to 4 hold tagged
        // views, namely the root, a RelativeLayout and the three text fields bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.send, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentBoardingPassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 4 matched by tag and 5 to 10 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBoardingPassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become flightNumber, name and surname, the three views executeBindings
        // writes to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (lt.garlenor.vat.widget.Title) bindings[7]
            );
        // Each view matched by its binding tag has that tag removed once mapping is done.
        this.flightNumber.setTag(null);
        // The root and the RelativeLayout have no public field; they are kept privately, and this
        // constructor only clears their tags.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.surname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; since executeBindings tests the mask 0x3, this
                // bit alone is enough to reread the boarding pass.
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
        // A match casts the value and passes it to setBoardingPass, so a non-BoardingPass object
        // throws ClassCastException; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 3 is the variable id of boardingPass
        if (BR.boardingPass == variableId) {
            setBoardingPass((lt.garlenor.vat.model.object.BoardingPass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardingPass(@Nullable lt.garlenor.vat.model.object.BoardingPass BoardingPass) {
        // Any value, including null or the object already held, is stored and raises bit 0x1, so
        // setting the same object again still causes a rebind.
        this.mBoardingPass = BoardingPass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that boardingPass changed.
        notifyPropertyChanged(BR.boardingPass);
        // The view update is deferred, so several setter calls before the next frame are handled
        // by one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so a bit raised by a later setter
        // call stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three getters run on the same object.
        lt.garlenor.vat.model.object.BoardingPass boardingPass = mBoardingPass;
        java.lang.String boardingPassLastName = null;
        java.lang.String boardingPassFlightNumber = null;
        java.lang.String boardingPassFirstName = null;

        // Either bit, 0x1 from setBoardingPass or 0x2 from invalidateAll, means the three values
        // must be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null boarding pass, all three strings stay null.
                if (boardingPass != null) {
                    // read boardingPass.lastName
                    boardingPassLastName = boardingPass.getLastName();
                    // read boardingPass.flightNumber
                    boardingPassFlightNumber = boardingPass.getFlightNumber();
                    // read boardingPass.firstName
                    boardingPassFirstName = boardingPass.getFirstName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a field untouched when its text already has
            // the same contents, and a null string empties a field that holds text. Example: after
            // setBoardingPass(null) and the next rebind, name, surname and flightNumber all become
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightNumber, boardingPassFlightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, boardingPassFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surname, boardingPassLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardingPass
        flag 1 (0x2L): null
    flag mapping end*/
}
