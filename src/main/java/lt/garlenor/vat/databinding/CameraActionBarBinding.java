/*
 * Gives typed access to the flash toggle, the library picker and the shutter of a
 * camera_action_bar tree, and offers the ways to get an instance. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal with this layout id. bind follows the same route over
 * an existing tree. The subclass constructor sets the three final fields once, and nothing
 * reassigns them.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Holds direct references to the three controls of camera_action_bar: the library picker, the
 * shutter and the flash toggle. The layout has no bindable variables.
 */
public abstract class CameraActionBarBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton flash;
    @NonNull
    public final Button library;
    @NonNull
    public final Button takePhoto;

    /**
     * The parameters run flash, library, takePhoto, which is not layout order.
     * CameraActionBarBindingImpl therefore passes slot 3 first, then slots 1 and 2.
     * localFieldCount goes to ViewDataBinding unchanged, and that subclass passes 0.
     */
    protected CameraActionBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                     @NonNull ImageButton flash, @NonNull Button library, @NonNull Button takePhoto) {
        super(bindingComponent, root, localFieldCount);
        this.flash = flash;
        this.library = library;
        this.takePhoto = takePhoto;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static CameraActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<CameraActionBarBinding>inflateInternal(inflater, R.layout.camera_action_bar, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Same as passing the default component to the two-argument overload.
     */
    public static CameraActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent and false mean the caller must attach the returned root itself.
        return ViewDataBinding.<CameraActionBarBinding>inflateInternal(inflater, R.layout.camera_action_bar, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a camera_action_bar layout, because the result is cast to this
     * type.
     */
    public static CameraActionBarBinding bind(@NonNull View view) {
        // Uses the default component. The view must already be a camera_action_bar root, or the
        // cast fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraActionBarBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (CameraActionBarBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.camera_action_bar);
    }
}
