/*
 * Gives typed access to the four views of the fragment_bottom_tabs layout: a FrameLayout holder, a
 * RelativeLayout content area, an EmptyView and a Material TabLayout. It also provides the static
 * helpers that inflate or bind that layout. As in the other bindings here, inflate overloads end
 * in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind. The final fields
 * are set once in the constructor.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.EmptyView;

public abstract class FragmentBottomTabsBinding extends ViewDataBinding {

  @NonNull public final FrameLayout bottomTabsHolder;

  @NonNull public final RelativeLayout content;

  @NonNull public final EmptyView emptyView;

  /**
   * TabLayout comes from the Material Components library rather than the platform widget set.
   */
  @NonNull public final TabLayout tabsLayout;

  protected FragmentBottomTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomTabsHolder, RelativeLayout content, EmptyView emptyView,
      TabLayout tabsLayout) {
    // Fields follow the parameter order, which is alphabetical by view name; a subclass must pass
    // its views in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabsHolder = bottomTabsHolder;
    this.content = content;
    this.emptyView = emptyView;
    this.tabsLayout = tabsLayout;
  }

  @NonNull
  public static FragmentBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater rules, a non-null root gives layout parameters, and attachToRoot true
    // also adds the tree to it.
    return ViewDataBinding.<FragmentBottomTabsBinding>inflateInternal(inflater, R.layout.fragment_bottom_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentBottomTabsBinding>inflateInternal(inflater, R.layout.fragment_bottom_tabs, null, false, component);
  }

  public static FragmentBottomTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree rooted at view instead of inflating a new one.
    return (FragmentBottomTabsBinding)bind(component, view, R.layout.fragment_bottom_tabs);
  }
}
