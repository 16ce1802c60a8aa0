/*
 * Gives typed access to the holder of an activity_we_chat_pay tree and offers the ways to get an
 * instance. The inflate overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal with this
 * layout id. bind works the same way over a tree that is already inflated.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View holder for R.layout.activity_we_chat_pay. Its only field is the holder that the WeChat Pay
 * steps replace; there are no bindable variables.
 */
public abstract class ActivityWeChatPayBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final FrameLayout holder;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and ActivityWeChatPayBindingImpl passes
     * 0. The holder must already be found in the tree.
     */
    protected ActivityWeChatPayBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                       @NonNull FrameLayout holder) {
        super(bindingComponent, root, localFieldCount);
        this.holder = holder;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static ActivityWeChatPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeChatPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityWeChatPayBinding>inflateInternal(inflater, R.layout.activity_we_chat_pay, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent, so the caller adds the returned root to a view itself.
     */
    public static ActivityWeChatPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeChatPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActivityWeChatPayBinding>inflateInternal(inflater, R.layout.activity_we_chat_pay, null, false, dataBindingComponent);
    }

    /**
     * The view must be the root of an activity_we_chat_pay layout, because the result is cast to this
     * type.
     */
    public static ActivityWeChatPayBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without a component do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeChatPayBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityWeChatPayBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_we_chat_pay);
    }
}
