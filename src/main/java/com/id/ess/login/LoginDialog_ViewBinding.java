/*
 * Wires the login dialog's views and clicks. It assigns the five bound fields from a view tree and
 * attaches click listeners that call close() and clickSignin(). The two clicked views are kept so
 * that unbind can detach their listeners as well as null the fields.
 */
package com.id.ess.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View closeView;

  private View signinView;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same object can be kept and given the listener; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run the
    // first, so a double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignin, "field 'btnSignin' and method 'clickSignin'");
    target.btnSignin = Utils.castView(view, R.id.btnSignin, "field 'btnSignin'", Button.class);
    signinView = view;
    // The same debounce keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSignin();
      }
    });
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cbRemember, "field 'cbRemember'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.etUsername = null;
    target.etPassword = null;
    target.btnSignin = null;
    target.cbRemember = null;

    // Detaching the listeners drops their references to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    signinView.setOnClickListener(null);
    signinView = null;
  }
}
