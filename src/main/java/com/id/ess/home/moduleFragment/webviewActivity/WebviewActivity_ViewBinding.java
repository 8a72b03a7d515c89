/*
 * Binds a WebviewActivity's profile picture, home icon, web view and title text from its view tree
 * and attaches debounced click handlers to the first two. The two clicked views are also kept here
 * so that unbind can detach their listeners. unbind clears the target before anything else, so a
 * second call throws IllegalStateException.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WebviewActivity_ViewBinding implements Unbinder {
	private WebviewActivity target;

	private View ivProfilePicView;
	private View ivHomeView;

	public WebviewActivity_ViewBinding(WebviewActivity target) {
		// Uses the window's decor view as the root, so every id is looked up across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws with this description if the id is absent, so a layout without
		// ivProfilePic fails at bind time.
		view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'ivProfilePic'");
		target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
		// Held only so unbind can remove the click listener.
		ivProfilePicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.ivProfilePic();
			}
		});

		view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'loadHomeFragment'");
		target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
		ivHomeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.loadHomeFragment();
			}
		});

		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);

		target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tvWebviewTitle, "field 'tvWebviewTitle'", TextView.class);

	}

	@Override
	public void unbind() {
		WebviewActivity target = this.target;
		if(target==null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.ivProfilePic = null;
		target.ivHome = null;
		target.webView = null;
		target.tvWebviewTitle = null;

		ivProfilePicView.setOnClickListener(null);
		ivProfilePicView = null;
		ivHomeView.setOnClickListener(null);
		ivHomeView = null;

	}
}
