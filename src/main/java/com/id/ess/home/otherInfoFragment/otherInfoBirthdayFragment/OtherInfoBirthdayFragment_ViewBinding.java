/*
 * Binds the birthday fragment's list and no-data views by id and type from its layout, and unbind
 * nulls both fields so no view references remain.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class OtherInfoBirthdayFragment_ViewBinding implements Unbinder {
  private OtherInfoBirthdayFragment target;

  @UiThread
  public OtherInfoBirthdayFragment_ViewBinding(OtherInfoBirthdayFragment target, View source) {
    this.target = target;

    // Throws with this field's name in the message if the id is missing or the view is not a
    // RecyclerView.
    target.rvBirthdayList = Utils.findRequiredViewAsType(source, R.id.rvBirthdayList, "field 'rvBirthdayList'", RecyclerView.class);
    target.tvNoBirthdaydata = Utils.findRequiredViewAsType(source, R.id.tvNoBirthdaydata, "field 'tvNoBirthdaydata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, calling unbind twice throws at the check above.
    this.target = null;

    target.rvBirthdayList = null;
    target.tvNoBirthdaydata = null;
  }
}
