/*
 * Looks up the activity's image view, toolbar and progress bar in a view tree and assigns them to
 * its fields; unbind nulls them again. Each lookup is required, so a layout missing one of these
 * ids fails at bind time.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.id.ess.R;

public class ProfilePictureActivity_ViewBinding implements Unbinder {
  private ProfilePictureActivity target;

  public ProfilePictureActivity_ViewBinding(ProfilePictureActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePictureActivity_ViewBinding(ProfilePictureActivity target, View source) {
    this.target = target;

    target.ivProfilePicFull = Utils.findRequiredViewAsType(source, R.id.ivProfilePicFull, "field 'ivProfilePicFull'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfilePictureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicFull = null;
    target.toolbar = null;
    target.progressBar = null;
  }
}
