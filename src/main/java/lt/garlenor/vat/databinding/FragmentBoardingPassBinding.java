/*
 * Holds the seven views of the fragment_boarding_pass layout as final fields set once in the
 * constructor, and offers static helpers to inflate or bind it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind. Both return an
 * instance of a concrete subclass, so callers see only this type.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.InfoBox;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentBoardingPassBinding extends ViewDataBinding {

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull public final View backButton;

  @NonNull public final TextView cancel;

  /**
   * infoBoxContainer is typed as the app's InfoBox widget, unlike the ConstraintLayout field of
   * the same name in the receipt-finished binding.
   */
  @NonNull public final InfoBox infoBoxContainer;

  @NonNull public final Button manually;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final Button scan;

  @NonNull public final Title title;

  protected FragmentBoardingPassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, TextView cancel, InfoBox infoBoxContainer,
      Button manually, ConstraintLayout rootLayout, Button scan, Title title) {
    // Views come in alphabetical order by name, and a subclass must match that order when calling
    // this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.infoBoxContainer = infoBoxContainer;
    this.manually = manually;
    this.rootLayout = rootLayout;
    this.scan = scan;
    this.title = title;
  }

  @NonNull
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if non-null, provides layout parameters; attachToRoot decides whether the tree is also
    // added to it.
    return ViewDataBinding.<FragmentBoardingPassBinding>inflateInternal(inflater, R.layout.fragment_boarding_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a tree with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentBoardingPassBinding>inflateInternal(inflater, R.layout.fragment_boarding_pass, null, false, component);
  }

  public static FragmentBoardingPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoardingPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a tree that is already inflated; view must be the root of fragment_boarding_pass.
    return (FragmentBoardingPassBinding)bind(component, view, R.layout.fragment_boarding_pass);
  }
}
