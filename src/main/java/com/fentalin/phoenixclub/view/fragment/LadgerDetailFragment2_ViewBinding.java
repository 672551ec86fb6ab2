/*
 * Implements ButterKnife's Unbinder for LadgerDetailFragment2. The constructor looks up each
 * needed view in the inflated source, assigns it to the fragment's fields, and routes print and
 * retry clicks to target.onViewClicked. unbind reverses this by nulling every field and removing
 * both listeners, and it may run only once. The target and the two clickable views are kept in
 * fields so that unbind can reach them.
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
 * Binds LadgerDetailFragment2's fields and its print and retry clicks to one inflated
 * layout_ledger_detail2.
 */
public class LadgerDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared marker.
   */
  private LadgerDetailFragment2 target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewPrintScreen;

  private View viewRetryBtn;

  @UiThread
  public LadgerDetailFragment2_ViewBinding(final LadgerDetailFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later as a NullPointerException.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once and then cast to
    // ImageView; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.printScreen, "field 'printScreen' and method 'onViewClicked'");
    target.printScreen = Utils.castView(view, R.id.printScreen, "field 'printScreen'", ImageView.class);
    viewPrintScreen = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both buttons share onViewClicked, and the fragment tells them apart by the clicked view it
    // receives.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    viewRetryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain fields with no listeners; each lookup is also checked against
    // its expected class.
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.totalDrAmount = Utils.findRequiredViewAsType(source, R.id.totalDrAmount, "field 'totalDrAmount'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LadgerDetailFragment2 target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.recyclerViewBillDetail = null;
    target.printScreen = null;
    target.retryBtn = null;
    target.memberName = null;
    target.memberAddress = null;
    target.memberCity = null;
    target.comName = null;
    target.comAddress = null;
    target.comCityState = null;
    target.voucherNumber = null;
    target.billDate = null;
    target.billdetailTag = null;
    target.topLayout = null;
    target.main = null;
    target.scrollView = null;
    target.totalDrAmount = null;
    target.noInternetImage = null;
    target.noIntenetConnectedLayout = null;
    target.noDataText = null;
    target.mainLayouyt = null;

    // The listeners are removed as well as the fields, because the anonymous listeners capture
    // target and would otherwise keep the fragment reachable from these views.
    viewPrintScreen.setOnClickListener(null);
    viewPrintScreen = null;
    viewRetryBtn.setOnClickListener(null);
    viewRetryBtn = null;
  }
}
