/*
 * Connects the events fragment's list and message fields to the views inside an inflated layout,
 * and clears them again. The constructor looks up each required view by id and expected type.
 * unbind nulls both fields and drops the fragment reference, so a second call throws
 * IllegalStateException.
 */
package com.id.ess.home.otherInfoFragment.otherInfoEventsFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class OtherInfoEventsFragment_ViewBinding implements Unbinder {
  private OtherInfoEventsFragment target;

  @UiThread
  public OtherInfoEventsFragment_ViewBinding(OtherInfoEventsFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view is not a RecyclerView.
    target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rvEventList, "field 'rvEventList'", RecyclerView.class);
    target.tvNoEventsdata = Utils.findRequiredViewAsType(source, R.id.tvNoEventsdata, "field 'tvNoEventsdata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEventList = null;
    target.tvNoEventsdata = null;
  }
}
