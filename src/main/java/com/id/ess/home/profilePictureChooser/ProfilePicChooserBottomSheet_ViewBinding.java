/*
 * Connects the bottom sheet's two option layouts to its fields and click methods. Each view is
 * found as required, cast to LinearLayout, stored in a private field, and given a debouncing click
 * listener that calls the matching target method. unbind nulls the fields, removes both listeners
 * and drops the target. Calling unbind a second time throws IllegalStateException.
 */
package com.id.ess.home.profilePictureChooser;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class ProfilePicChooserBottomSheet_ViewBinding implements Unbinder {
  private ProfilePicChooserBottomSheet target;

  /**
   * The view is kept here so unbind can still reach it and remove its listener after the target's
   * own field has been nulled.
   */
  private View viewOpenCamera;

  private View viewOpenGallery;

  @UiThread
  public ProfilePicChooserBottomSheet_ViewBinding(ProfilePicChooserBottomSheet target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llOpenCamera, "field 'llOpenCamera' and method 'llOpenCamera'");
    target.llOpenCamera = Utils.castView(view, R.id.llOpenCamera, "field 'llOpenCamera'", LinearLayout.class);
    viewOpenCamera = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls llOpenCamera
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llOpenCamera();
      }
    });
    // The gallery option follows the same find, cast, store and listen sequence as the camera
    // option.
    view = Utils.findRequiredView(source, R.id.llOpenGallery, "field 'llOpenGallery' and method 'llOpenGallery'");
    target.llOpenGallery = Utils.castView(view, R.id.llOpenGallery, "field 'llOpenGallery'", LinearLayout.class);
    viewOpenGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llOpenGallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePicChooserBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpenCamera = null;
    target.llOpenGallery = null;

    // Clearing the listeners stops the anonymous classes from holding the target after it has been
    // unbound.
    viewOpenCamera.setOnClickListener(null);
    viewOpenCamera = null;
    viewOpenGallery.setOnClickListener(null);
    viewOpenGallery = null;
  }
}
