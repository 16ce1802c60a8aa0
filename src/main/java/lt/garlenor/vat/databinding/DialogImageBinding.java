/*
 * Exposes the close button of the dialog_image layout and holds two bindable values, a title
 * string and an int image, which a subclass pushes onto the views. The getters read the protected
 * fields directly. The setters are abstract, so the concrete class can mark the change dirty and
 * schedule a rebind. Inflation and binding go through ViewDataBinding with the dialog_image layout
 * id, and the shorter overloads use DataBindingUtil's default component.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * Binds a title string and a drawable resource id to dialog_image. The close button is not bound.
 */
public abstract class DialogImageBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final ImageButton close;
    // variables
    @Bindable
    protected String mTitle;
    /**
     * Keeps the int default of 0 until setImage is first called.
     */
    @Bindable
    protected int mImage;

    protected DialogImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 @NonNull ImageButton close) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
    }

    @Nullable
    public String getTitle() {
        // Null until setTitle runs, and the setter also accepts null.
        return mTitle;
    }

    /**
     * An implementation has to store the value in mTitle, because getTitle reads only that field.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns the last value passed to setImage.
     */
    public int getImage() {
        return mImage;
    }

    /**
     * Likewise, the value has to land in mImage for getImage to return it.
     */
    public abstract void setImage(int image);

    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, dataBindingComponent);
    }

    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null root with attachToRoot false returns the inflated view unattached.
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_image layout, because the result is cast to this type.
     */
    public static DialogImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImageBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogImageBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_image);
    }
}
