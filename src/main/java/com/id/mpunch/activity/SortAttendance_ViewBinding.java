/*
 * Connects SortAttendance's fields and click handlers to views in its layout, and undoes that on
 * unbind. The constructor finds each view by id through Utils, which throws if a view is missing
 * or has the wrong type. It keeps the views that have listeners so unbind can detach them. Clicks
 * go through DebouncingOnClickListener to closeSort or sortByMostRecent.
 */
package com.id.mpunch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.mpunch.R;

public class SortAttendance_ViewBinding implements Unbinder {
  private SortAttendance target;

  private View btnCloseView;

  private View layoutMostRecentView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SortAttendance_ViewBinding(SortAttendance target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortAttendance_ViewBinding(final SortAttendance target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'closeSort'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    // Kept so unbind can remove this listener; the target's field is nulled separately.
    btnCloseView = view;
    // The debouncing listener drops repeat clicks in the same main-thread pass, so a double tap
    // calls closeSort once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMostRecent, "field 'layoutMostRecent' and method 'sortByMostRecent'");
    target.layoutMostRecent = Utils.castView(view, R.id.layoutMostRecent, "field 'layoutMostRecent'", LinearLayout.class);
    layoutMostRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sortByMostRecent();
      }
    });
    // This view has no click handler, so only the field is bound and no reference is kept for
    // unbind.
    target.layoutSortName = Utils.findRequiredViewAsType(source, R.id.layoutSortName, "field 'layoutSortName'", LinearLayout.class);
    target.txtNameSort = Utils.findRequiredViewAsType(source, R.id.txtNameSort, "field 'txtNameSort'", ImageView.class);
    target.txtMostRecent = Utils.findRequiredViewAsType(source, R.id.txtMostRecent, "field 'txtMostRecent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortAttendance target = this.target;
    // unbind can succeed only once: target is nulled before anything else, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.layoutMostRecent = null;
    target.layoutSortName = null;
    target.txtNameSort = null;
    target.txtMostRecent = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // classes.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    layoutMostRecentView.setOnClickListener(null);
    layoutMostRecentView = null;
  }
}
