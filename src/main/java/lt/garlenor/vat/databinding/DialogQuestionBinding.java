package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.fragment.dialog.QuestionDialogData;

/**
 * Binds a QuestionDialogData to dialog_question: its text and the labels of the positive and
 * negative buttons. The divider has no bound value.
 */
public abstract class DialogQuestionBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final View divider;
    @NonNull
    public final Button negative;
    @NonNull
    public final Button positive;
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    protected QuestionDialogData mData;

    /**
     * The implementation passes 0 for localFieldCount, since data is a plain object and is not
     * observed.
     */
    protected DialogQuestionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    @NonNull View divider, @NonNull Button negative, @NonNull Button positive, @NonNull TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.negative = negative;
        this.positive = positive;
        this.textView = textView;
    }

    /**
     * Returns the last value passed to setData, which may be null.
     */
    @Nullable
    public QuestionDialogData getData() {
        return mData;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setData(@Nullable QuestionDialogData data);

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
     * root.
     */
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of a dialog_question layout, because the result is cast to this
     * type.
     */
    public static DialogQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuestionBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogQuestionBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_question);
    }
}
