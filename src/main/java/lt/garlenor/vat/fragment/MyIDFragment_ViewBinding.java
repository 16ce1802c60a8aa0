package lt.garlenor.vat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.garlenor.vat.R;

/**
 * Binds MyIDFragment's user details, its QR code image and the edit profile click. The fragment
 * passes its inflated view as source, so there is no activity constructor.
 */
public class MyIDFragment_ViewBinding implements Unbinder {
  private MyIDFragment target;

  private View view2131296553;

  @UiThread
  public MyIDFragment_ViewBinding(final MyIDFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is of a different type.
    target.userInfoContainer = Utils.findRequiredView(source, R.id.user_info_container, "field 'userInfoContainer'");
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.myIdQRCode, "field 'qrImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editProfile, "method 'editProfile'");
    view2131296553 = view;
    // The debouncing listener ignores quick repeat taps, so the profile screen opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoContainer = null;
    target.fullName = null;
    target.username = null;
    target.userId = null;
    target.qrImageView = null;

    // Detaches the listener so the view no longer keeps the fragment reachable.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
