/*
 * Binds NoticeBoardFragment's five bound views and its retry button by id and sends clicks on the
 * retry button to onViewClicked. The constructor fills the fields, and unbind clears them along
 * with the listener.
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

public class NoticeBoardFragment_ViewBinding implements Unbinder {
  private NoticeBoardFragment target;

  /**
   * Holds the retry button so unbind can remove its click listener.
   */
  private View view2131297101;

  @UiThread
  public NoticeBoardFragment_ViewBinding(final NoticeBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so a layout mismatch
    // fails while the fragment's view is being created.
    target.recyclerViewNoticeBoard = Utils.findRequiredViewAsType(source, R.id.recyclerViewNoticeBoard, "field 'recyclerViewNoticeBoard'", RecyclerView.class);
    target.noticeBoardDataLayout = Utils.findRequiredViewAsType(source, R.id.noticeBoardDataLayout, "field 'noticeBoardDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    view2131297101 = view;
    // A debouncing listener lets only one click through within a single frame, so one double tap
    // doesn't replace the page twice.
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
    NoticeBoardFragment target = this.target;
    // Setting target to null marks this binding as used, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeBoard = null;
    target.noticeBoardDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener stops the retry view from keeping the fragment reachable through the
    // callback.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
  }
}
