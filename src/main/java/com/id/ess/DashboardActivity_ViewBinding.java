/*
 * Looks up the dashboard's grid and header views under a root view and assigns them to the
 * activity's fields; unbind clears them again.
 */
package com.id.ess;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Uses the window's decor view as the search root.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.rvLandingList = Utils.findRequiredViewAsType(source, R.id.rvLandingList, "field 'rvLandingList'", RecyclerView.class);
    target.appNameTxt = Utils.findRequiredViewAsType(source, R.id.appNameTxt, "field 'appNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLandingList = null;
    target.appNameTxt = null;
  }
}
