/*
 * Connects AboutClubFragment's annotated fields to views in the inflated layout, and routes header
 * clicks to onViewClicked. The constructor performs every lookup and attaches the listener. unbind
 * undoes both and can be called only once.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class AboutClubFragment_ViewBinding implements Unbinder {
  private AboutClubFragment target;

  /**
   * Kept separately so that unbind can detach the click listener after the target's own field has
   * been nulled.
   */
  private View aboutChandigarhClickView;

  @UiThread
  public AboutClubFragment_ViewBinding(final AboutClubFragment target, View source) {
    this.target = target;

    target.recyclerViewAboutClub = Utils.findRequiredViewAsType(source, R.id.recyclerViewAboutClub, "field 'recyclerViewAboutClub'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding. The description names both, for the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.aboutChandigarhClubClick, "field 'aboutChandigarhClubClick' and method 'onViewClicked'");
    target.aboutChandigarhClubClick = Utils.castView(view, R.id.aboutChandigarhClubClick, "field 'aboutChandigarhClubClick'", LinearLayout.class);
    aboutChandigarhClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps do not each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutClubFragment target = this.target;
    // The target is cleared first, so this guard makes a second unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAboutClub = null;
    target.aboutChandigarhClubClick = null;

    aboutChandigarhClickView.setOnClickListener(null);
    aboutChandigarhClickView = null;
  }
}
