/*
 * Connects the announcement fragment's two @BindView fields to views in its inflated layout, and
 * clears them again on unbind so the fragment keeps no view references.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class OtherInfoAnnouncementFragment_ViewBinding implements Unbinder {
  private OtherInfoAnnouncementFragment target;

  @UiThread
  public OtherInfoAnnouncementFragment_ViewBinding(OtherInfoAnnouncementFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming this field in the message, if the id is absent or the
    // view is not a RecyclerView.
    target.rvAnnouncementList = Utils.findRequiredViewAsType(source, R.id.rvAnnouncementsList, "field 'rvAnnouncementList'", RecyclerView.class);
    target.tvAnnouncementNodata = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementNodata, "field 'tvAnnouncementNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoAnnouncementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw at the check above.
    this.target = null;

    target.rvAnnouncementList = null;
    target.tvAnnouncementNodata = null;
  }
}
