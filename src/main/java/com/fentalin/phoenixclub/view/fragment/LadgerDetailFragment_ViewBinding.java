/*
 * Implements ButterKnife's Unbinder for LadgerDetailFragment. The constructor finds each required
 * view in the inflated source: the member and company header, the bill item list, and the totals
 * rows for discount, tax, cess and the grand total. It also finds the no-internet panel and wires
 * the print and retry clicks to target.onViewClicked. unbind clears every one of those fields and
 * both listeners, and it can run only once because it nulls target first. The two clickable views
 * are kept in fields for that cleanup.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

/**
 * Binds LadgerDetailFragment's fields and its print and retry clicks to one inflated
 * layout_ledger_detail.
 */
public class LadgerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private LadgerDetailFragment target;

  /**
   * The print view, kept only to detach its listener in unbind.
   */
  private View viewPrintScreen;

  /**
   * The retry view, kept for the same reason as viewPrintScreen.
   */
  private View viewRetryBtn;

  @UiThread
  public LadgerDetailFragment_ViewBinding(final LadgerDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class. A layout change that drops any of these ids therefore breaks binding immediately.
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    // The discount, tax and cess values each come with their own LinearLayout field, so the
    // fragment can hide a whole row rather than only its text.
    target.totalDiscount = Utils.findRequiredViewAsType(source, R.id.totalDiscount, "field 'totalDiscount'", TextView.class);
    target.totalDiscountLayout = Utils.findRequiredViewAsType(source, R.id.totalDiscountLayout, "field 'totalDiscountLayout'", LinearLayout.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
    target.totalQty = Utils.findRequiredViewAsType(source, R.id.totalQty, "field 'totalQty'", TextView.class);
    target.secondItemName = Utils.findRequiredViewAsType(source, R.id.secondItemName, "field 'secondItemName'", TextView.class);
    target.fourthItemName = Utils.findRequiredViewAsType(source, R.id.fourthItemName, "field 'fourthItemName'", TextView.class);
    target.tax1 = Utils.findRequiredViewAsType(source, R.id.tax1, "field 'tax1'", TextView.class);
    target.tax1Layout = Utils.findRequiredViewAsType(source, R.id.tax1Layout, "field 'tax1Layout'", LinearLayout.class);
    target.totalCess = Utils.findRequiredViewAsType(source, R.id.totalCess, "field 'totalCess'", TextView.class);
    target.totalCessLayout = Utils.findRequiredViewAsType(source, R.id.totalCessLayout, "field 'totalCessLayout'", LinearLayout.class);
    target.tax2 = Utils.findRequiredViewAsType(source, R.id.tax2, "field 'tax2'", TextView.class);
    target.tax2Layout = Utils.findRequiredViewAsType(source, R.id.tax2Layout, "field 'tax2Layout'", LinearLayout.class);
    // grandTotalLayout is the row around finalTotal, bound separately like the other totals rows.
    target.grandTotalLayout = Utils.findRequiredViewAsType(source, R.id.grandTotalLayout, "field 'grandTotalLayout'", LinearLayout.class);
    target.finalTotal = Utils.findRequiredViewAsType(source, R.id.finalTotal, "field 'finalTotal'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.fifthItemName = Utils.findRequiredViewAsType(source, R.id.fifthItemName, "field 'fifthItemName'", TextView.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Looked up once and used both as the printScreen field, cast to ImageView, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.printScreen, "field 'printScreen' and method 'onViewClicked'");
    target.printScreen = Utils.castView(view, R.id.printScreen, "field 'printScreen'", ImageView.class);
    viewPrintScreen = view;
    // The debounced listener drops repeat clicks that arrive before the first one is handled, and
    // it passes the clicked view on so the shared onViewClicked can tell print from retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    // The retry button calls the same onViewClicked as print; the fragment must branch on the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    viewRetryBtn = view;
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
    LadgerDetailFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment holds no views after its
    // view is destroyed; a field added to the constructor needs a matching line here.
    target.recyclerViewBillDetail = null;
    target.totalDiscount = null;
    target.totalDiscountLayout = null;
    target.totalRate = null;
    target.totalQty = null;
    target.secondItemName = null;
    target.fourthItemName = null;
    target.tax1 = null;
    target.tax1Layout = null;
    target.totalCess = null;
    target.totalCessLayout = null;
    target.tax2 = null;
    target.tax2Layout = null;
    target.grandTotalLayout = null;
    target.finalTotal = null;
    target.view = null;
    target.comAddress = null;
    target.memberCity = null;
    target.comName = null;
    target.memberAddress = null;
    target.voucherNumber = null;
    target.fifthItemName = null;
    target.middleLayout = null;
    target.memberName = null;
    target.billDate = null;
    target.comCityState = null;
    target.billdetailTag = null;
    target.totalAmount = null;
    target.topLayout = null;
    target.main = null;
    target.mainLayouyt = null;
    target.scrollView = null;
    target.printScreen = null;
    target.noIntenetConnectedLayout = null;
    target.noDataText = null;
    target.noInternetImage = null;
    target.retryBtn = null;

    // Removing the listeners matters because they capture target; left in place, they would keep
    // the fragment reachable from the views.
    viewPrintScreen.setOnClickListener(null);
    viewPrintScreen = null;
    viewRetryBtn.setOnClickListener(null);
    viewRetryBtn = null;
  }
}
