/*
 * Connects AccountDetailFragment's 22 annotated fields to views in the inflated layout. That is 20
 * TextViews, one LinearLayout and one RelativeLayout. The constructor resolves every field at
 * once, and any missing or wrongly typed view fails the whole bind. No click listeners are
 * attached, so unbind only nulls the fields and marks the binding as cleared. A second unbind
 * throws.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live. unbind sets it to null and uses that to detect a
   * repeat call.
   */
  private AccountDetailFragment target;

  @UiThread
  public AccountDetailFragment_ViewBinding(AccountDetailFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks its class. The quoted field name appears in
    // the error if either check fails.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.firstNm = Utils.findRequiredViewAsType(source, R.id.first_nm, "field 'firstNm'", TextView.class);
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.fatherText = Utils.findRequiredViewAsType(source, R.id.father_text, "field 'fatherText'", TextView.class);
    target.fatherNm = Utils.findRequiredViewAsType(source, R.id.father_nm, "field 'fatherNm'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phnText = Utils.findRequiredViewAsType(source, R.id.phn_text, "field 'phnText'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mobText = Utils.findRequiredViewAsType(source, R.id.mob_text, "field 'mobText'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address1Text = Utils.findRequiredViewAsType(source, R.id.address1_text, "field 'address1Text'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.creditlimitText = Utils.findRequiredViewAsType(source, R.id.creditlimit_text, "field 'creditlimitText'", TextView.class);
    target.creditlimit = Utils.findRequiredViewAsType(source, R.id.creditlimit, "field 'creditlimit'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    // The view with id HomePage must be a LinearLayout, and db1_root must be a RelativeLayout.
    // Changing their type in the layout breaks this cast at bind time.
    target.HomePage = Utils.findRequiredViewAsType(source, R.id.HomePage, "field 'HomePage'", LinearLayout.class);
    target.db1Root = Utils.findRequiredViewAsType(source, R.id.db1_root, "field 'db1Root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailFragment target = this.target;
    // The guard runs before anything is nulled, so a repeat call leaves the fragment's fields
    // untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there needs a matching
    // line here, or the fragment keeps that view after its view is destroyed.
    target.firstText = null;
    target.firstNm = null;
    target.dobText = null;
    target.dob = null;
    target.fatherText = null;
    target.fatherNm = null;
    target.emailText = null;
    target.email = null;
    target.phnText = null;
    target.phone = null;
    target.mobText = null;
    target.mobile = null;
    target.address1Text = null;
    target.address1 = null;
    target.creditlimitText = null;
    target.creditlimit = null;
    target.stateText = null;
    target.state = null;
    target.cityText = null;
    target.city = null;
    target.HomePage = null;
    target.db1Root = null;
  }
}
