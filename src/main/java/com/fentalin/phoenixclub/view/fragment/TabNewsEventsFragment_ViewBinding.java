/*
 * Binds the tab layout and view pager fields of a TabNewsEventsFragment. The constructor looks up
 * both views in the given root, and a missing or mistyped view id makes the lookup throw. unbind
 * nulls both fields and the stored target, so a second unbind on the same binding throws
 * IllegalStateException.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.phoenixclub.R;

public class TabNewsEventsFragment_ViewBinding implements Unbinder {
  private TabNewsEventsFragment target;

  @UiThread
  public TabNewsEventsFragment_ViewBinding(TabNewsEventsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabNewsEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
