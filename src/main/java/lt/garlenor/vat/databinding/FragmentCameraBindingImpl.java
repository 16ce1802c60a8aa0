/*
 * Implements the camera binding. It records which inputs changed in a bit mask and copies the
 * title and hint strings into their text views on the next rebind pass. Bit 0x1 marks the photo
 * action bar as changed, 0x2 the camera action bar, 0x4 the title, 0x8 the hint and 0x10 a full
 * invalidation. Invalidation, pending checks and lifecycle owner changes are all passed on to both
 * included bindings.
 */
package lt.garlenor.vat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lt.garlenor.vat.BR;
import lt.garlenor.vat.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Root slot 0 includes camera_action_bar at slot 4 and photo_action_bar at slot 5, which
        // matches the casts passed to the superclass.
        sIncludes.setIncludes(
                0, new String[]{"camera_action_bar", "photo_action_bar"},
                new int[]{4, 5},
                new int[]{R.layout.camera_action_bar,
                        R.layout.photo_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.bot_overlay, 7);
        sViewsWithIds.put(R.id.top_overlay, 8);
        sViewsWithIds.put(R.id.photo, 9);
        sViewsWithIds.put(R.id.progress_line, 10);
        sViewsWithIds.put(R.id.cancel, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCameraBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11. Slots 1 and 2, the title and hint views, have
        // no id entry above but are still filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the included bindings, seen as field 0 (photo bar) and field 1
        // (camera bar) in onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[7]
                , (com.wonderkiln.camerakit.CameraView) bindings[6]
                , (lt.garlenor.vat.databinding.CameraActionBarBinding) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (lt.garlenor.vat.databinding.PhotoActionBarBinding) bindings[5]
                , (lt.garlenor.vat.widget.ProgressLine) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[8]
        );
        this.hintView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Resetting the children too makes the whole included tree rebind, not only this layout's
        // two text views.
        cameraActionBar.invalidateAll();
        photoActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either included binding has unexecuted changes, even when this
        // binding's own mask is zero.
        if (cameraActionBar.hasPendingBindings()) {
            return true;
        }
        if (photoActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than title or hint, which tells callers the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.hint == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Only the title bit is set, so the next pass leaves the hint view alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cameraActionBar.setLifecycleOwner(lifecycleOwner);
        photoActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhotoActionBar(
                    (lt.garlenor.vat.databinding.PhotoActionBarBinding) object, fieldId);
            case 1:
                return onChangeCameraActionBar(
                    (lt.garlenor.vat.databinding.CameraActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhotoActionBar(PhotoActionBarBinding PhotoActionBar, int fieldId) {
        // Only a whole-object change counts. Returning false for a single property leaves the
        // flags untouched and requests no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // No test in executeBindings reads this bit. It only keeps hasPendingBindings true,
            // since the included bindings run on every pass anyway.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeCameraActionBar(CameraActionBarBinding CameraActionBar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the mask together under the lock means that a setter running
            // after this point leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String hint = mHint;
        // 0x18 means the hint bit or a full invalidation. For example, after setTitle alone the
        // mask is 0x4: 0x4 & 0x18 is 0, so the hint view is skipped, while 0x4 & 0x14 is non-zero
        // and updates the title.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The included bindings run after this layout's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(cameraActionBar);
        executeBindingsOn(photoActionBar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
