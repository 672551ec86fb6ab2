/*
 * Connects the fragment to its inflated layout. The constructor looks up each annotated view in
 * the source view and stores it in the fragment's field. It attaches a debounced click listener
 * that forwards six clickable views to onViewClicked, and keeps a reference to each of those six
 * views. unbind uses those references to remove the listeners, nulls every view field on the
 * fragment, and rejects a second call.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private MemberProfileFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View viewAccountDetail;

  private View viewAccountStatement;

  private View viewPayNow;

  private View viewQueryBtn;

  private View viewFeedbackBtn;

  private View viewBookingBtn;

  /**
   * Must run on the UI thread. Each required lookup fails with the given description when the
   * layout lacks that id or the view has a different type.
   */
  @UiThread
  public MemberProfileFragment_ViewBinding(final MemberProfileFragment target, View source) {
    this.target = target;

    View view;
    target.userProfilePhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_photo, "field 'userProfilePhoto'", ImageView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", ImageView.class);
    target.logout1 = Utils.findRequiredViewAsType(source, R.id.logout1, "field 'logout1'", ImageView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.memcode = Utils.findRequiredViewAsType(source, R.id.memcode, "field 'memcode'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", RelativeLayout.class);
    // Views that are both fields and click targets are looked up once, cast for the field, then
    // wired to a listener.
    view = Utils.findRequiredView(source, R.id.account_detail, "field 'accountDetail' and method 'onViewClicked'");
    target.accountDetail = Utils.castView(view, R.id.account_detail, "field 'accountDetail'", TextView.class);
    viewAccountDetail = view;
    // The debounced listener drops rapid repeat taps, so a double tap starts one screen
    // transaction instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_statement, "field 'accountStatement' and method 'onViewClicked'");
    target.accountStatement = Utils.castView(view, R.id.account_statement, "field 'accountStatement'", TextView.class);
    viewAccountStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    viewPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The three mail buttons are click-only and have no field on the fragment, so they are stored
    // here alone.
    view = Utils.findRequiredView(source, R.id.queryBtn, "method 'onViewClicked'");
    viewQueryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackBtn, "method 'onViewClicked'");
    viewFeedbackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookingBtn, "method 'onViewClicked'");
    viewBookingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProfileFragment target = this.target;
    // A second unbind, for example from a repeated onDestroyView, fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call is rejected even if the steps below throw.
    this.target = null;

    target.userProfilePhoto = null;
    target.addFriend = null;
    target.logout1 = null;
    target.welcome = null;
    target.name = null;
    target.category = null;
    target.memcode = null;
    target.balance = null;
    target.profileLayout = null;
    target.accountDetail = null;
    target.accountStatement = null;
    target.payNow = null;
    target.mainLayout = null;
    target.appLogo = null;
    target.message = null;
    target.rlNoData = null;
    target.scrollView = null;

    // The listeners are removed so the released views no longer refer to the fragment.
    viewAccountDetail.setOnClickListener(null);
    viewAccountDetail = null;
    viewAccountStatement.setOnClickListener(null);
    viewAccountStatement = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
    viewQueryBtn.setOnClickListener(null);
    viewQueryBtn = null;
    viewFeedbackBtn.setOnClickListener(null);
    viewFeedbackBtn = null;
    viewBookingBtn.setOnClickListener(null);
    viewBookingBtn = null;
  }
}
