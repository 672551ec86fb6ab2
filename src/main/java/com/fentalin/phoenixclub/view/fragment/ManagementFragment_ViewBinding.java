/*
 * Binds the views of ManagementFragment's layout to its fields and sends retry-button taps to its
 * onViewClicked, then undoes both in unbind. The constructor looks up each required view by id in
 * the source view and casts it to the field's type. It also keeps the retry view so that its
 * listener can be removed later. unbind may run only once: it clears the target reference first,
 * then nulls each bound field and detaches the click listener.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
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

public class ManagementFragment_ViewBinding implements Unbinder {
  private ManagementFragment target;

  /**
   * Held apart from target.retryBtn so unbind can still reach the view to remove its listener
   * after the fragment's field is cleared.
   */
  private View viewRetryBtn;

  @UiThread
  public ManagementFragment_ViewBinding(final ManagementFragment target, View source) {
    this.target = target;

    View view;
    target.boardManagementDescription = Utils.findRequiredViewAsType(source, R.id.boardManagementDescription, "field 'boardManagementDescription'", WebView.class);
    target.recyclerViewBoardManagement = Utils.findRequiredViewAsType(source, R.id.recyclerViewBoardManagement, "field 'recyclerViewBoardManagement'", RecyclerView.class);
    target.boardandManageDataLayout = Utils.findRequiredViewAsType(source, R.id.boardandManageDataLayout, "field 'boardandManageDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.headerCoverImage = Utils.findRequiredViewAsType(source, R.id.header_cover_image, "field 'headerCoverImage'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // the click listener; the description names both uses for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    viewRetryBtn = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on retry
    // calls onViewClicked once.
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
    ManagementFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardManagementDescription = null;
    target.recyclerViewBoardManagement = null;
    target.boardandManageDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.headerCoverImage = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // The anonymous listener captures the fragment, so clearing it stops the view from keeping the
    // fragment reachable.
    viewRetryBtn.setOnClickListener(null);
    viewRetryBtn = null;
  }
}
