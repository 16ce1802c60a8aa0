/*
 * Assigns the fragment's two view fields from its inflated layout when the binding is built, and
 * unbind sets them back to null.
 */
package lt.garlenor.vat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import lt.garlenor.vat.R;
import lt.garlenor.vat.widget.Title;

/**
 * Binds SettingsFragment's title and settings list. There are no click bindings.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", Title.class);
    target.mSettingsView = Utils.findRequiredViewAsType(source, R.id.settingsListView, "field 'mSettingsView'", ObservableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    // Dropping these references lets the views be freed while the fragment lives on.
    target.mTitle = null;
    target.mSettingsView = null;
  }
}
