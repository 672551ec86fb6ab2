/*
 * Links PayNowFragment's tagAffilations field to the TextView with id tag_affilations in the
 * inflated view, and clears that link on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class PayNowFragment_ViewBinding implements Unbinder {
  private PayNowFragment target;

  @UiThread
  public PayNowFragment_ViewBinding(PayNowFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView, so a layout
    // change surfaces at bind time.
    target.tagAffilations = Utils.findRequiredViewAsType(source, R.id.tag_affilations, "field 'tagAffilations'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagAffilations = null;
  }
}
