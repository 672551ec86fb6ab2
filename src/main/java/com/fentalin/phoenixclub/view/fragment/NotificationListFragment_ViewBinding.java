/*
 * Binds six views onto NotificationListFragment's fields by resource id. It also attaches a
 * debounced click listener to the retry button that calls onViewClicked. unbind sets every bound
 * field to null, detaches that listener and drops the target.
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

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * Kept separately so unbind can still detach the listener after the fragment's retryBtn field
   * has been set to null.
   */
  private View retryBtnView;

  @UiThread
  public NotificationListFragment_ViewBinding(final NotificationListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewNotificationList = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotificationList, "field 'recyclerViewNotificationList'", RecyclerView.class);
    target.notificationsDataLayout = Utils.findRequiredViewAsType(source, R.id.notificationsDataLayout, "field 'notificationsDataLayout'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The button is looked up once and used both for the cast field and for the click listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not trigger
    // two fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    // A null target means the bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNotificationList = null;
    target.notificationsDataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener stops the button from keeping a reference to the released fragment
    // through the anonymous callback.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
