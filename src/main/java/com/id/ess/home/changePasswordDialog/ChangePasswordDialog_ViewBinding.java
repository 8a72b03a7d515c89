/*
 * Connects ChangePasswordDialog's close button, three password fields and submit button to views
 * found by id under a root view. It also routes taps on the close and submit buttons to the
 * dialog's matching methods. unbind clears those fields and removes both listeners, and it may be
 * called only once.
 */
package com.id.ess.home.changePasswordDialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the dialog's
   * own fields are nulled.
   */
  private View closeClickView;

  private View btnSubmitClickView;

  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    // ChangePasswordDialog.initView satisfies this by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the id is not found under the root view.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
