package lt.garlenor.vat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.garlenor.vat.R;

/**
 * View references for fragment_welcome_video_page: the video placeholder, the title and text that
 * the caller chooses, and the next button. It declares no variables.
 */
public abstract class FragmentWelcomeVideoPageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView videoPlaceholder;

  protected FragmentWelcomeVideoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNext, TextView textText, TextView textTitle,
      ImageView videoPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.textText = textText;
    this.textTitle = textTitle;
    this.videoPlaceholder = videoPlaceholder;
  }

  @NonNull
  public static FragmentWelcomeVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_welcome_video_page. The root supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeVideoPageBinding>inflateInternal(inflater, R.layout.fragment_welcome_video_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is never attached and gets no parent layout params.
    return ViewDataBinding.<FragmentWelcomeVideoPageBinding>inflateInternal(inflater, R.layout.fragment_welcome_video_page, null, false, component);
  }

  /**
   * The view must be the root of a fragment_welcome_video_page layout, because the result is cast
   * to this type.
   */
  public static FragmentWelcomeVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeVideoPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelcomeVideoPageBinding)bind(component, view, R.layout.fragment_welcome_video_page);
  }
}
