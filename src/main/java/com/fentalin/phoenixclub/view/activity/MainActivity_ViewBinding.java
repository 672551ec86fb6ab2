/*
 * Connects five toolbar views of MainActivity to its onViewClicked method and disconnects them in
 * unbind. The constructor that takes only the activity searches from its window's decor view.
 * ButterKnife.bind in MainActivity.onCreate creates this binding after setContentView, so the
 * views already exist. DebouncingOnClickListener suppresses rapid repeated clicks before they
 * reach the activity.
 */
package com.fentalin.phoenixclub.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private MainActivity target;

  private View viewContentHamburger;

  private View viewIconApp;

  private View viewLogout;

  private View viewNoticeBoard;

  private View viewNotificationList;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, with the message naming the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.content_hamburger, "method 'onViewClicked'");
    viewContentHamburger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeBoard, "method 'onViewClicked'");
    viewNoticeBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_app, "method 'onViewClicked'");
    viewIconApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationList, "method 'onViewClicked'");
    viewNotificationList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the first call is valid, and a second call throws IllegalStateException. Removing the
   * listeners and view references stops clicks from reaching the activity after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewContentHamburger.setOnClickListener(null);
    viewContentHamburger = null;
    viewNoticeBoard.setOnClickListener(null);
    viewNoticeBoard = null;
    viewIconApp.setOnClickListener(null);
    viewIconApp = null;
    viewNotificationList.setOnClickListener(null);
    viewNotificationList = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
