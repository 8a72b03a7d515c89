/*
 * Links the helpline fragment's list and message fields to the views in an inflated layout. The
 * constructor requires both views to exist with the expected types. unbind clears them and forgets
 * the fragment, so calling unbind twice raises IllegalStateException.
 */
package com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class OtherInfoHelplineFragment_ViewBinding implements Unbinder {
  private OtherInfoHelplineFragment target;

  @UiThread
  public OtherInfoHelplineFragment_ViewBinding(OtherInfoHelplineFragment target, View source) {
    this.target = target;

    target.rvHelplineList = Utils.findRequiredViewAsType(source, R.id.rvHelplineList, "field 'rvHelplineList'", RecyclerView.class);
    // The lookup throws if the id is absent or the view found is not a TextView.
    target.tvNoHelplinedata = Utils.findRequiredViewAsType(source, R.id.tvNoHelplinedata, "field 'tvNoHelplinedata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoHelplineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelplineList = null;
    target.tvNoHelplinedata = null;
  }
}
