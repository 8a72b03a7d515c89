/*
 * Binds the bottom sheet's camera and gallery rows from the view passed to ButterKnife.bind in
 * onCreateView, and sends their debounced clicks to llOpenCamera and llOpenGallery. The only
 * constructor takes (target, source), because a fragment's views come from its inflated view, not
 * a window. Both clicked views are stored so unbind can detach their listeners. unbind also nulls
 * the target's fields, and a second call throws.
 */
package com.id.mpunch.activity.face;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.mpunch.R;

public class ImageChooserBottomSheet_ViewBinding implements Unbinder {
  private ImageChooserBottomSheet target;

  private View llOpenCameraView;

  private View llOpenGalleryView;

  public ImageChooserBottomSheet_ViewBinding(final ImageChooserBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the inflated layout lacks the id.
    view = Utils.findRequiredView(source, R.id.llOpenCamera, "field 'llOpenCamera' and method 'llOpenCamera'");
    target.llOpenCamera = Utils.castView(view, R.id.llOpenCamera, "field 'llOpenCamera'", LinearLayout.class);
    llOpenCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llOpenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenGallery, "field 'llOpenGallery' and method 'llOpenGallery'");
    target.llOpenGallery = Utils.castView(view, R.id.llOpenGallery, "field 'llOpenGallery'", LinearLayout.class);
    llOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llOpenGallery();
      }
    });
  }

  @Override
  public void unbind() {
    ImageChooserBottomSheet target = this.target;
    // Bindings can be released once; this.target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpenCamera = null;
    target.llOpenGallery = null;

    // Removing the listeners stops clicks from calling into the fragment after unbind.
    llOpenCameraView.setOnClickListener(null);
    llOpenCameraView = null;
    llOpenGalleryView.setOnClickListener(null);
    llOpenGalleryView = null;
  }
}
