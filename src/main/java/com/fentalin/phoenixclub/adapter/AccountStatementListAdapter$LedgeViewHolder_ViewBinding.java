/*
 * Looks up all thirty-one views of an AccountStatementListAdapter.LedgeViewHolder row in a source
 * view by resource id and stores them in the holder's fields, then clears them again on unbind.
 * Construction and unbind form a pair: the constructor records the holder in target, and unbind
 * uses that reference once, nulling it first and then every field the constructor set.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

/**
 * Each instance binds exactly one holder and keeps a strong reference to it until unbind runs.
 */
public class AccountStatementListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  private AccountStatementListAdapter.LedgeViewHolder target;

  @UiThread
  public AccountStatementListAdapter$LedgeViewHolder_ViewBinding(
      AccountStatementListAdapter.LedgeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class; a
    // missing id or a view of another type throws, using the quoted field description in the
    // message, so the row layout must contain every id below.
    target.AmountText1 = Utils.findRequiredViewAsType(source, R.id.Amount_text1, "field 'AmountText1'", TextView.class);
    target.Amount1 = Utils.findRequiredViewAsType(source, R.id.Amount1, "field 'Amount1'", TextView.class);
    target.billnumText1 = Utils.findRequiredViewAsType(source, R.id.billnum_text1, "field 'billnumText1'", TextView.class);
    target.billnum1 = Utils.findRequiredViewAsType(source, R.id.billnum1, "field 'billnum1'", TextView.class);
    target.billnumLay1 = Utils.findRequiredViewAsType(source, R.id.billnum_lay1, "field 'billnumLay1'", LinearLayout.class);
    target.narrationText1 = Utils.findRequiredViewAsType(source, R.id.narration_text1, "field 'narrationText1'", TextView.class);
    target.Narration1 = Utils.findRequiredViewAsType(source, R.id.Narration1, "field 'Narration1'", TextView.class);
    target.CompanyNameText1 = Utils.findRequiredViewAsType(source, R.id.CompanyName_text1, "field 'CompanyNameText1'", TextView.class);
    target.CompanyName1 = Utils.findRequiredViewAsType(source, R.id.CompanyName1, "field 'CompanyName1'", TextView.class);
    // The adapter writes the account header values (name, category, member id, balance) into the
    // suffixed fields above and writes each ledger entry's values into the fields from here on.
    target.BillDateText = Utils.findRequiredViewAsType(source, R.id.BillDate_text, "field 'BillDateText'", TextView.class);
    target.BillDate = Utils.findRequiredViewAsType(source, R.id.BillDate, "field 'BillDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.AmountText = Utils.findRequiredViewAsType(source, R.id.Amount_text, "field 'AmountText'", TextView.class);
    target.Amount = Utils.findRequiredViewAsType(source, R.id.Amount, "field 'Amount'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.billnum = Utils.findRequiredViewAsType(source, R.id.billnum, "field 'billnum'", TextView.class);
    target.billnumLay = Utils.findRequiredViewAsType(source, R.id.billnum_lay, "field 'billnumLay'", LinearLayout.class);
    target.narrationText = Utils.findRequiredViewAsType(source, R.id.narration_text, "field 'narrationText'", TextView.class);
    target.Narration = Utils.findRequiredViewAsType(source, R.id.Narration, "field 'Narration'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
    target.CrAmountText = Utils.findRequiredViewAsType(source, R.id.CrAmount_text, "field 'CrAmountText'", TextView.class);
    target.CrAmount = Utils.findRequiredViewAsType(source, R.id.CrAmount, "field 'CrAmount'", TextView.class);
    target.DrAmountText = Utils.findRequiredViewAsType(source, R.id.DrAmount_text, "field 'DrAmountText'", TextView.class);
    target.DrAmount = Utils.findRequiredViewAsType(source, R.id.DrAmount, "field 'DrAmount'", TextView.class);
    target.BalanceText = Utils.findRequiredViewAsType(source, R.id.Balance_text, "field 'BalanceText'", TextView.class);
    target.Balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'Balance'", TextView.class);
    target.CrDrText = Utils.findRequiredViewAsType(source, R.id.CrDr_text, "field 'CrDrText'", TextView.class);
    target.CrDr = Utils.findRequiredViewAsType(source, R.id.CrDr, "field 'CrDr'", TextView.class);
    // These are the two containers the adapter toggles: setData shows layout1 only for position 0,
    // and it attaches the row's click listener to layout2.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before target is nulled, so the field clearing below
    // still has the holder to work on.
    AccountStatementListAdapter.LedgeViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the holder keeps no
    // view references once unbound; a field added to the constructor needs a matching line in this
    // list.
    target.AmountText1 = null;
    target.Amount1 = null;
    target.billnumText1 = null;
    target.billnum1 = null;
    target.billnumLay1 = null;
    target.narrationText1 = null;
    target.Narration1 = null;
    target.CompanyNameText1 = null;
    target.CompanyName1 = null;
    target.BillDateText = null;
    target.BillDate = null;
    target.billdtaeLay = null;
    target.AmountText = null;
    target.Amount = null;
    target.billnumText = null;
    target.billnum = null;
    target.billnumLay = null;
    target.narrationText = null;
    target.Narration = null;
    target.CompanyNameText = null;
    target.CompanyName = null;
    target.CrAmountText = null;
    target.CrAmount = null;
    target.DrAmountText = null;
    target.DrAmount = null;
    target.BalanceText = null;
    target.Balance = null;
    target.CrDrText = null;
    target.CrDr = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
