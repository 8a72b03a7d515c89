/*
 * Wires LogoutDialog to its layout. It finds the Yes, No and close views, stores the two buttons
 * in the dialog's fields, and routes clicks to btnLogoutYes and close. unbind clears both fields
 * and removes all three listeners.
 */
package com.id.ess.home.logoutDialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View btnLogoutYesView;
  private View btnLogoutNoView;
  private View closeView;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target) {
    // With no source view given, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.btnLogoutYes, "field 'btnLogoutYes' and method 'btnLogoutYes'");
    target.btnLogoutYes = Utils.castView(view, R.id.btnLogoutYes, "field 'btnLogoutYes'", Button.class);
    btnLogoutYesView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends a single logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnLogoutYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogoutNo, "field 'btnLogoutNo' and method 'close'");
    target.btnLogoutNo = Utils.castView(view, R.id.btnLogoutNo, "field 'btnLogoutNo'", Button.class);
    btnLogoutNoView = view;
    // "No" and close run the same method and just dismiss the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    // The close view has no field in the dialog; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialog target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogoutYes = null;
    target.btnLogoutNo = null;

    // The listeners are removed so the views no longer call into the dialog.
    btnLogoutYesView.setOnClickListener(null);
    btnLogoutYesView = null;
    btnLogoutNoView.setOnClickListener(null);
    btnLogoutNoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
