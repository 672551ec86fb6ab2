/*
 * Attaches the five text fields of a LedgerDetailAdapter.ViewHolder to the serial number, item,
 * quantity, rate and amount views of a bill row, and sets them to null on unbind. Each lookup
 * throws if its id is missing from the row layout or the view is not a TextView, so renaming an id
 * in the layout needs the same change here.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class LedgerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter.ViewHolder target;

  @UiThread
  public LedgerDetailAdapter$ViewHolder_ViewBinding(LedgerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.itemName = null;
    target.qty = null;
    target.rate = null;
    target.amount = null;
  }
}
