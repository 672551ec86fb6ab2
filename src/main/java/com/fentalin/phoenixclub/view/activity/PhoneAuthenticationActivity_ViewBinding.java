/*
 * Binds the phone-authentication screen's views to fields of the activity and connects three
 * buttons to its click handler. The constructor looks up each view by id under a root view and
 * assigns it to the activity, failing if a view is missing or has the wrong type. The send-code,
 * submit and resend buttons all forward to the same onViewClicked, which has to tell them apart by
 * the view it receives. unbind reverses this once: it nulls the activity fields, detaches the
 * listeners and drops its own references, and a second call throws.
 */
package com.fentalin.phoenixclub.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fentalin.phoenixclub.R;

public class PhoneAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as bindings already released.
     */
    private PhoneAuthenticationActivity target;
    /**
     * These three view references are kept only so that unbind can detach the listeners set in the
     * constructor.
     */
    private View sendConfCodeBtnView;
    private View submitButtonView;
    private View resendButtonView;

    @UiThread
    public PhoneAuthenticationActivity_ViewBinding(PhoneAuthenticationActivity activity) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity layout, which must already be inflated.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PhoneAuthenticationActivity_ViewBinding(final PhoneAuthenticationActivity target, View source) {
        this.target = target;


        target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.phonenumberEdit = Utils.findRequiredViewAsType(source, R.id.phonenumberEdit, "field 'phonenumberEdit'", EditText.class);
        // The view is fetched untyped first because it both fills the field and receives the
        // listener; the description names both uses in the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn' and method 'onViewClicked'");
        target.sendConfCodeBtn = Utils.castView(view, R.id.sendConfCodeBtn, "field 'sendConfCodeBtn'", LinearLayout.class);
        sendConfCodeBtnView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a rapid
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and the id differ in case here: phoneLayout is bound from R.id.phonelayout.
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phonelayout, "field 'phoneLayout'", LinearLayout.class);
        target.otpEdit = Utils.findRequiredViewAsType(source, R.id.otpEdit, "field 'otpEdit'", EditText.class);
        target.otplayout = Utils.findRequiredViewAsType(source, R.id.otplayout, "field 'otplayout'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view2, R.id.submit_button, "field 'submitButton'", Button.class);
        submitButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.resendButton, "field 'resendButton' and method 'onViewClicked'");
        target.resendButton = Utils.castView(view3, R.id.resendButton, "field 'resendButton'", Button.class);
        resendButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneAuthenticationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this before anything else makes any later unbind call fail the null check
        // above.
        this.target = null;
        target.logoimage = null;
        target. textView1 = null;
        target. ccp = null;
        target. phonenumberEdit = null;
        target. sendConfCodeBtn = null;
        target. phoneLayout = null;
        target. otpEdit = null;
        target. otplayout = null;
        target. submitButton = null;
        target. resendButton = null;
        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners, which capture target.
        sendConfCodeBtnView.setOnClickListener(null);
        sendConfCodeBtnView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        resendButtonView.setOnClickListener(null);
        resendButtonView = null;
    }
}
