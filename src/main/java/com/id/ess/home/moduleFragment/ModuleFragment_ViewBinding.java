/*
 * Connects ModuleFragment's annotated fields to the views in its inflated layout and sends clicks
 * on the two footer layouts to the matching fragment methods. unbind clears the fields and
 * listeners again; the two stored views are kept only so their listeners can be removed.
 */
package com.id.ess.home.moduleFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class ModuleFragment_ViewBinding implements Unbinder {
  private ModuleFragment target;

  private View llApprovalView;
  private View llManagerActivityView;

  public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so the layout
    // must contain every bound id.
    target.tvDateAndTime = Utils.findRequiredViewAsType(source, R.id.tvDateAndTime, "field 'tvDateAndTime'", TextView.class);
    target.rvLeaveList = Utils.findRequiredViewAsType(source, R.id.rvLeaveList, "field 'rvLeaveList'", RecyclerView.class);
    target.imgModule = Utils.findRequiredViewAsType(source, R.id.imgModule, "field 'imgModule'", ImageView.class);
    target.txtModule = Utils.findRequiredViewAsType(source, R.id.txtModule, "field 'txtModule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llApproval, "field 'llApproval' and method 'llApproval'");
    target.llApproval = Utils.castView(view, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
    llApprovalView = view;
    // The debouncing listener drops a click that comes while an earlier click is still being
    // handled, so a quick double tap calls llApproval once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llApproval();
      }
    });
    // Same pattern as the approval entry: the field is bound and its click calls
    // llManagerActivity.
    view = Utils.findRequiredView(source, R.id.llManagerActivity, "field 'llManagerActivity' and method 'llManagerActivity'");
    target.llManagerActivity = Utils.castView(view, R.id.llManagerActivity, "field 'llManagerActivity'", LinearLayout.class);
    llManagerActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llManagerActivity();
      }
    });
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModuleFragment target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateAndTime = null;
    target.rvLeaveList = null;
    target.imgModule = null;
    target.txtModule = null;
    target.llApproval = null;
    target.llManagerActivity = null;
    target.llFooter = null;

    // Listeners are removed from the stored views so the views no longer refer to the fragment.
    llApprovalView.setOnClickListener(null);
    llApprovalView = null;
    llManagerActivityView.setOnClickListener(null);
    llManagerActivityView = null;
  }
}
