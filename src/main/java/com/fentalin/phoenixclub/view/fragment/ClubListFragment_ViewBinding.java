/*
 * Links the club list fragment's fields to views in its layout, namely the header, list, data,
 * club list and no-internet layouts, the image and the text, and routes retry clicks through a
 * debouncing listener to onViewClicked. Every lookup is required, so a missing id or a wrong view
 * type fails during binding, naming the field. unbind clears each field set here along with the
 * click listener.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class ClubListFragment_ViewBinding implements Unbinder {
  private ClubListFragment target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's retryBtn field is
   * nulled.
   */
  private View retryBtnView;

  @UiThread
  public ClubListFragment_ViewBinding(final ClubListFragment target, View source) {
    this.target = target;

    View view;
    target.hederText = Utils.findRequiredViewAsType(source, R.id.hederText, "field 'hederText'", TextView.class);
    target.recyclerViewClubList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClubList, "field 'recyclerViewClubList'", RecyclerView.class);
    target.clubListDataLayout = Utils.findRequiredViewAsType(source, R.id.clubListDataLayout, "field 'clubListDataLayout'", RelativeLayout.class);
    target.clubListLayout = Utils.findRequiredViewAsType(source, R.id.clubListLayout, "field 'clubListLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener ignores extra clicks in quick succession, so a rapid double tap
    // triggers one detach and reattach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubListFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hederText = null;
    target.recyclerViewClubList = null;
    target.clubListDataLayout = null;
    target.clubListLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener stops the view from calling onViewClicked on the fragment after
    // unbinding.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
