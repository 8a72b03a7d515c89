/*
 * Binds OtherInfoFragment's date text, tab layout and custom pager from the given view root, and
 * clears those fields on unbind. Each lookup throws with the field's name if the id is missing.
 * Because unbind nulls the target first, a second call throws IllegalStateException.
 */
package com.id.ess.home.otherInfoFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.id.ess.R;
import com.id.ess.customAdapter.CustomViewPager;

public class OtherInfoFragment_ViewBinding implements Unbinder {
	private OtherInfoFragment target;

	public OtherInfoFragment_ViewBinding(OtherInfoFragment target, View source) {
		this.target = target;

		target.tvDateAndTime = Utils.findRequiredViewAsType(source, R.id.tvDateAndTime, "field 'tvDateAndTime'", TextView.class);

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

		target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);

	}

	@Override
	public void unbind() {
		OtherInfoFragment target = this.target;
		if(target==null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvDateAndTime = null;
		target.tabLayout = null;
		target.customViewPager = null;

	}
}
