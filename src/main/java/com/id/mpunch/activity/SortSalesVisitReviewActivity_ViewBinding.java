/*
 * Connects SortSalesVisitReviewActivity's fields to its layout and sends debounced clicks on the
 * close, most-recent and name rows to closeSort, sortByMostRecent and sortByName. Each clickable
 * view is also stored so unbind can remove its listener. The two tick images are bound as fields
 * only. The one-argument constructor uses the activity's decor view as the search root. unbind
 * clears the target first, so calling it twice throws.
 */
package com.id.mpunch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.mpunch.R;

public class SortSalesVisitReviewActivity_ViewBinding implements Unbinder {
  private SortSalesVisitReviewActivity target;

  private View btnCloseView;

  private View layoutMostRecentView;

  private View layoutSortNameView;

  public SortSalesVisitReviewActivity_ViewBinding(SortSalesVisitReviewActivity target) {
    // Needs setContentView to have run, or the lookups below fail for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public SortSalesVisitReviewActivity_ViewBinding(final SortSalesVisitReviewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'closeSort'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    btnCloseView = view;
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
    // The name row is clickable here and needs its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.layoutSortName, "field 'layoutSortName' and method 'sortByName'");
    target.layoutSortName = Utils.castView(view, R.id.layoutSortName, "field 'layoutSortName'", LinearLayout.class);
    layoutSortNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sortByName();
      }
    });
    // The tick images only have their icons changed, so no listener or stored view is needed.
    target.txtNameSort = Utils.findRequiredViewAsType(source, R.id.txtNameSort, "field 'txtNameSort'", ImageView.class);
    target.txtMostRecent = Utils.findRequiredViewAsType(source, R.id.txtMostRecent, "field 'txtMostRecent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortSalesVisitReviewActivity target = this.target;
    // Guards against a second unbind; this.target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.layoutMostRecent = null;
    target.layoutSortName = null;
    target.txtNameSort = null;
    target.txtMostRecent = null;

    // Each stored view loses its listener, so later clicks cannot reach the released activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    layoutMostRecentView.setOnClickListener(null);
    layoutMostRecentView = null;
    layoutSortNameView.setOnClickListener(null);
    layoutSortNameView = null;
  }
}
