/*
 * Connects SportsFragment's annotated fields to views in its inflated layout and wires the retry
 * button to onViewClicked. The constructor looks up each view by ID and fails if one is missing or
 * has the wrong type. unbind reverses this by nulling the fields and the click listener. The
 * target is held only until unbind, so a second unbind throws.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  private View retryBtnView;

  @UiThread
  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewSports = Utils.findRequiredViewAsType(source, R.id.recyclerViewSports, "field 'recyclerViewSports'", RecyclerView.class);
    target.sportsDataLayout = Utils.findRequiredViewAsType(source, R.id.sportsDataLayout, "field 'sportsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    // The raw view is kept so unbind can still detach its listener after the field is cleared.
    retryBtnView = view;
    // Debouncing drops rapid repeat taps, so a double tap doesn't recreate the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any later call.
    this.target = null;

    target.recyclerViewSports = null;
    target.sportsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
