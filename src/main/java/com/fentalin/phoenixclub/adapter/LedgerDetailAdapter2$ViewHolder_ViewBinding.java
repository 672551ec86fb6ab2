/*
 * Binds the serial number, details and amount text views, plus a plain divider view, of a
 * LedgerDetailAdapter2.ViewHolder, and releases them on unbind. The divider is looked up without a
 * type check because its holder field is a plain View. The three text lookups throw if the view is
 * not a TextView.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class LedgerDetailAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter2.ViewHolder target;

  @UiThread
  public LedgerDetailAdapter2$ViewHolder_ViewBinding(LedgerDetailAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.drAmount = Utils.findRequiredViewAsType(source, R.id.drAmount, "field 'drAmount'", TextView.class);
    target.viewInrecycler = Utils.findRequiredView(source, R.id.viewInrecycler, "field 'viewInrecycler'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerDetailAdapter2.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.details = null;
    target.drAmount = null;
    target.viewInrecycler = null;
  }
}
