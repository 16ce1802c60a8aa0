/*
 * Holds the nine views of the fragment_boarding_pass_details layout together with one bound
 * BoardingPass value, and provides the static inflate and bind helpers. The value lives in
 * mBoardingPass, readable through getBoardingPass. Writing it goes through the abstract
 * setBoardingPass, whose subclass stores the value and schedules the views to refresh. Assigning
 * the field directly would skip that refresh. As in the other bindings, inflation ends in
 * ViewDataBinding.inflateInternal and binding in ViewDataBinding.bind.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.object.BoardingPass;
import lt.garlenor.vat.widget.Title;

public abstract class FragmentBoardingPassDetailsBinding extends ViewDataBinding {

  @NonNull public final View backButton;

  @NonNull public final TextView cancel;

  /**
   * Located by id only: unlike name, surname and flightNumber, date receives no value from the
   * boarding pass.
   */
  @NonNull public final EditText date;

  @NonNull public final EditText flightNumber;

  @NonNull public final EditText name;

  @NonNull public final Button send;

  @NonNull public final TextView subtitle;

  @NonNull public final EditText surname;

  @NonNull public final Title title;

  @Bindable protected BoardingPass mBoardingPass;

  protected FragmentBoardingPassDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, TextView cancel, EditText date,
      EditText flightNumber, EditText name, Button send, TextView subtitle, EditText surname,
      Title title) {
    // Views are passed in alphabetical order by name; a subclass must follow that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancel = cancel;
    this.date = date;
    this.flightNumber = flightNumber;
    this.name = name;
    this.send = send;
    this.subtitle = subtitle;
    this.surname = surname;
    this.title = title;
  }

  /**
   * The subclass stores the value, raises its dirty bit and requests a rebind; null is accepted
   * and later empties the bound fields.
   */
  public abstract void setBoardingPass(@Nullable BoardingPass boardingPass);

  @Nullable
  public BoardingPass getBoardingPass() {
    // Returns the last value given to setBoardingPass, or null if it was never set or was set to
    // null.
    return mBoardingPass;
  }

  @NonNull
  public static FragmentBoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters when present; attachToRoot true also adds the new tree to it.
    return ViewDataBinding.<FragmentBoardingPassDetailsBinding>inflateInternal(inflater, R.layout.fragment_boarding_pass_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoardingPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree that the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentBoardingPassDetailsBinding>inflateInternal(inflater, R.layout.fragment_boarding_pass_details, null, false, component);
  }

  public static FragmentBoardingPassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoardingPassDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree whose root is view, without inflating again.
    return (FragmentBoardingPassDetailsBinding)bind(component, view, R.layout.fragment_boarding_pass_details);
  }
}
