/*
 * Binds AffilationsFragment's three spinners and its button to views found in a layout, and routes
 * button clicks to onViewClicked. The constructor looks up each required view by id and installs a
 * debounced click listener. unbind nulls the fields and detaches that listener, and it may succeed
 * only once per binding.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AffilationsFragment_ViewBinding implements Unbinder {
  private AffilationsFragment target;

  private View findaffilatedClubView;

  @UiThread
  public AffilationsFragment_ViewBinding(final AffilationsFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerCountary = Utils.findRequiredViewAsType(source, R.id.spinnerCountary, "field 'spinnerCountary'", MaterialSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'spinnerCity'", MaterialSpinner.class);
    // One lookup serves both the field and the click handler, so the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.findaffilatedClub_btn, "field 'findaffilatedClubBtn' and method 'onViewClicked'");
    target.findaffilatedClubBtn = Utils.castView(view, R.id.findaffilatedClub_btn, "field 'findaffilatedClubBtn'", TextView.class);
    findaffilatedClubView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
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
    AffilationsFragment target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerCountary = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.findaffilatedClubBtn = null;

    // Detaching the listener keeps the view from holding the fragment after unbind.
    findaffilatedClubView.setOnClickListener(null);
    findaffilatedClubView = null;
  }
}
