/*
 * Assigns the opportunities fragment's list and no-data views from its inflated layout by id and
 * type, and unbind later sets both fields back to null.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class OtherInfoOpportunitiesFragment_ViewBinding implements Unbinder {
  private OtherInfoOpportunitiesFragment target;

  @UiThread
  public OtherInfoOpportunitiesFragment_ViewBinding(OtherInfoOpportunitiesFragment target,
      View source) {
    this.target = target;

    // Throws, with a message naming this field, when the id is not in the layout or the view found
    // is not a RecyclerView.
    target.rvOpportunitiesList = Utils.findRequiredViewAsType(source, R.id.rvOpportunitiesList, "field 'rvOpportunitiesList'", RecyclerView.class);
    target.tvNoOpportunitiesdata = Utils.findRequiredViewAsType(source, R.id.tvNoOpportunitiesdata, "field 'tvNoOpportunitiesdata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoOpportunitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.rvOpportunitiesList = null;
    target.tvNoOpportunitiesdata = null;
  }
}
