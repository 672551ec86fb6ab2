/*
 * Binds MemberLoginFragment's layout views to its @BindView fields and sends clicks on the
 * forgot-password text, the login button and the OTP-login view to its onViewClicked(View). The
 * fragment switches on the clicked view's id. Each required view is looked up by id in the source
 * view and cast to its field's type. Views that get a listener are also kept in fields of this
 * class. unbind may run once: it nulls the target first so a repeat throws, then clears the eleven
 * fields and removes the three listeners.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.phoenixclub.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class MemberLoginFragment_ViewBinding implements Unbinder {
  private MemberLoginFragment target;

  /**
   * One field per click target, so unbind can detach each listener, including the one on
   * loginUsingOtp, which has no fragment field bound here.
   */
  private View viewForgotPasswordLogin;

  private View viewLoginBtn;

  private View viewLoginUsingOtp;

  @UiThread
  public MemberLoginFragment_ViewBinding(final MemberLoginFragment target, View source) {
    this.target = target;

    View view;
    target.usernameLogin = Utils.findRequiredViewAsType(source, R.id.username_login, "field 'usernameLogin'", EditText.class);
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_login, "field 'phoneLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_login, "field 'forgotPasswordLogin' and method 'onViewClicked'");
    target.forgotPasswordLogin = Utils.castView(view, R.id.forgot_password_login, "field 'forgotPasswordLogin'", TextView.class);
    viewForgotPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the fragment's single handler can tell the three sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", ShowHidePasswordEditText.class);
    target.memIdLayout = Utils.findRequiredViewAsType(source, R.id.memIdLayout, "field 'memIdLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mlLoginLayout = Utils.findRequiredViewAsType(source, R.id.mlLoginLayout, "field 'mlLoginLayout'", LinearLayout.class);
    // Only a listener is bound for this id; the fragment fetches the view itself with findViewById
    // in onCreateView.
    view = Utils.findRequiredView(source, R.id.loginUsingOtp, "method 'onViewClicked'");
    viewLoginUsingOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLoginFragment target = this.target;
    // Guards against a second unbind: target is nulled next, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameLogin = null;
    target.phoneLogin = null;
    target.forgotPasswordLogin = null;
    target.loginBtn = null;
    target.mainLayout = null;
    target.passwordLogin = null;
    target.memIdLayout = null;
    target.passwordLayout = null;
    target.phoneLayout = null;
    target.logo = null;
    target.mlLoginLayout = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable.
    viewForgotPasswordLogin.setOnClickListener(null);
    viewForgotPasswordLogin = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLoginUsingOtp.setOnClickListener(null);
    viewLoginUsingOtp = null;
  }
}
