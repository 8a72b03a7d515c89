/*
 * Connects a HomeActivity's view fields to views found by id under a root view, and routes taps on
 * four of them to the activity's handler methods. The constructor finds each required view, casts
 * it to the field's type and, for clickable views, keeps the view in a private field and attaches
 * a debouncing click listener. unbind reverses this by clearing the activity's fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.id.ess.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.id.ess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private HomeActivity target;

  /**
   * These four views are kept apart from the activity's fields so that unbind can still reach them
   * to remove their listeners after it has nulled those fields.
   */
  private View llUserInfoHeaderClickView;

  private View ivProfilePicClickView;

  private View ivPersonalInfoClickView;

  private View ivHomeClickView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that ButterKnife raises when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.llUserInfoHeader, "field 'llUserInfoHeader' and method 'llUserInfoHeader'");
    target.llUserInfoHeader = Utils.castView(view, R.id.llUserInfoHeader, "field 'llUserInfoHeader'", LinearLayout.class);
    llUserInfoHeaderClickView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.llUserInfoHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic' and method 'ivProfilePic'");
    target.ivProfilePic = Utils.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    ivProfilePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivProfilePic();
      }
    });
    target.tvUserNameCode = Utils.findRequiredViewAsType(source, R.id.tvUserNameCode, "field 'tvUserNameCode'", TextView.class);
    target.tvUserDOJ = Utils.findRequiredViewAsType(source, R.id.tvUserDOJ, "field 'tvUserDOJ'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tvUserPosition, "field 'tvUserPosition'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tvUserDepartment, "field 'tvUserDepartment'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tvUserGrade, "field 'tvUserGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPersonalInfo, "field 'ivPersonalInfo' and method 'ivPersonalInfo'");
    target.ivPersonalInfo = Utils.castView(view, R.id.ivPersonalInfo, "field 'ivPersonalInfo'", ImageView.class);
    ivPersonalInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivPersonalInfo();
      }
    });
    // The ivHome field and its click handler have different names: a tap calls loadHomeFragment,
    // not a method named after the field.
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'loadHomeFragment'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
    ivHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadHomeFragment();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfoHeader = null;
    target.ivProfilePic = null;
    target.tvUserNameCode = null;
    target.tvUserDOJ = null;
    target.tvUserPosition = null;
    target.tvUserDepartment = null;
    target.tvUserGrade = null;
    target.ivPersonalInfo = null;
    target.ivHome = null;
    target.progressBar = null;

    // The listeners are removed through the kept views, because the activity's matching fields
    // were set to null just above.
    llUserInfoHeaderClickView.setOnClickListener(null);
    llUserInfoHeaderClickView = null;
    ivProfilePicClickView.setOnClickListener(null);
    ivProfilePicClickView = null;
    ivPersonalInfoClickView.setOnClickListener(null);
    ivPersonalInfoClickView = null;
    ivHomeClickView.setOnClickListener(null);
    ivHomeClickView = null;
  }
}
