/*
 * Declares the typed view fields, one bindable showFilter flag and the static factories for the
 * search-map layout; a concrete subclass implements the setter. Each inflate and bind overload
 * forwards to ViewDataBinding with the fragment_search_map layout id, using the default component
 * when none is given.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchMapBinding extends ViewDataBinding {
  @NonNull
  public final ItemFilterButtonBinding filter;

  @NonNull
  public final ImageButton myLocation;

  @NonNull
  public final EditText search;

  /**
   * Read by the subclass during binding to choose between VISIBLE and GONE for the filter.
   */
  @Bindable
  protected boolean mShowFilter;

  protected FragmentSearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFilterButtonBinding filter, ImageButton myLocation, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    // Makes this binding the container of the filter binding, so the parent drives the child's
    // rebinds.
    setContainedBinding(this.filter);
    this.myLocation = myLocation;
    this.search = search;
  }

  /**
   * Implementations mark a dirty bit and request a rebind; the view changes only on the next
   * binding pass.
   */
  public abstract void setShowFilter(boolean showFilter);

  public boolean getShowFilter() {
    return mShowFilter;
  }

  @NonNull
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentSearchMapBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_search_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentSearchMapBinding>inflateInternal(inflater, lt.garlenor.vat.R.layout.fragment_search_map, null, false, component);
  }

  public static FragmentSearchMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_map.
    return (FragmentSearchMapBinding)bind(component, view, lt.garlenor.vat.R.layout.fragment_search_map);
  }
}
