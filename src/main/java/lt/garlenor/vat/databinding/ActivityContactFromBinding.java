/*
 * Holds typed references to every view of the contact form layout: the email and message inputs,
 * the submit and contact buttons, and a success message container with its own title, text, icon
 * and buttons. Static factories either inflate R.layout.activity_contact_from or attach to an
 * already inflated root. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The layout declares no
 * data variables, so the class exposes views only and has no setter for bound data.
 */
package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

public abstract class ActivityContactFromBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final View backButton;

  @NonNull
  public final Button contactEmail;

  @NonNull
  public final Button contactPhone;

  /**
   * This container sits inside successMessageContainer, according to the id order the subclass
   * uses.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final EditText emailInputField;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button goToRefundsButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout inputFieldContainer;

  @NonNull
  public final EditText messageInputField;

  /**
   * This is the layout's top view, slot 0 in the subclass's bindings array, rather than a view
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitContactForm;

  /**
   * Holds the dialog shown in place of the form. Its visibility is controlled by code outside this
   * class.
   */
  @NonNull
  public final ConstraintLayout successMessageContainer;

  /**
   * A custom widget from the app's widget package, not a platform view.
   */
  @NonNull
  public final Title title;

  /**
   * _localFieldCount is passed to the base class, which uses it to size the observable-field
   * tracking. The view arguments are stored unchanged in the order received.
   */
  protected ActivityContactFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, View backButton, Button contactEmail, Button contactPhone,
      ConstraintLayout dialogContainer, EditText emailInputField, TextView emptyText,
      TextView emptyTitle, Button goToRefundsButton, ImageView icon,
      LinearLayout inputFieldContainer, EditText messageInputField, ConstraintLayout rootLayout,
      ScrollView scrollView, Button submitContactForm, ConstraintLayout successMessageContainer,
      Title title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backButton = backButton;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.dialogContainer = dialogContainer;
    this.emailInputField = emailInputField;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
    this.goToRefundsButton = goToRefundsButton;
    this.icon = icon;
    this.inputFieldContainer = inputFieldContainer;
    this.messageInputField = messageInputField;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.submitContactForm = submitContactForm;
    this.successMessageContainer = successMessageContainer;
    this.title = title;
  }

  @NonNull
  public static ActivityContactFromBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates so both overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityContactFromBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the result is added to root. Otherwise root supplies layout
    // parameters only.
    return ViewDataBinding.<ActivityContactFromBinding>inflateInternal(inflater, R.layout.activity_contact_from, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactFromBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityContactFromBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached, with no parent, so the top view gets no parent layout parameters.
    return ViewDataBinding.<ActivityContactFromBinding>inflateInternal(inflater, R.layout.activity_contact_from, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityContactFromBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityContactFromBinding bind(View view, Object bindingComponent) {
    // The view must be the root of an inflated activity_contact_from layout for the cast to
    // succeed.
    return (ActivityContactFromBinding)bind(bindingComponent, view, R.layout.activity_contact_from);
  }
}
