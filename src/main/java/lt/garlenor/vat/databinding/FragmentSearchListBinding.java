/*
 * Declares the typed view fields, the two bindable variables and the static factories for the
 * search-list layout; a concrete subclass supplies the setters. Each inflate and bind overload
 * ends up in ViewDataBinding with the fragment_search_list layout id. The overloads without a
 * component pass the default component from DataBindingUtil.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import lt.garlenor.vat.widget.Title;

public abstract class FragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ItemFilterButtonBinding filter;

  @NonNull
  public final ObservableRecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final Title title;

  /**
   * Kept as a nullable Integer. The subclass unboxes it with safeUnbox, so null is treated as 0
   * when the label is bound.
   */
  @Bindable
  protected Integer mEmptyText;

  @Bindable
  protected boolean mShowFilter;

  protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyLabel, ItemFilterButtonBinding filter, ObservableRecyclerView list,
      EditText search, Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLabel = emptyLabel;
    this.filter = filter;
    // Registers the included binding as contained, so the child's rebinds are driven by this
    // parent rather than scheduled on their own.
    setContainedBinding(this.filter);
    this.list = list;
    this.search = search;
    this.title = title;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind; views change only on
   * the next executeBindings.
   */
  public abstract void setEmptyText(@Nullable Integer emptyText);

  @Nullable
  public Integer getEmptyText() {
    return mEmptyText;
  }

  public abstract void setShowFilter(boolean showFilter);

  public boolean getShowFilter() {
    return mShowFilter;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal checks the inflated layout against the given id. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_search_list, null, false, component);
  }

  public static FragmentSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding made for fragment_search_list; a view from
    // another layout does not yield this type.
    return (FragmentSearchListBinding)bind(component, view, lt.garlenor.vat.R.layout.fragment_search_list);
  }
}
