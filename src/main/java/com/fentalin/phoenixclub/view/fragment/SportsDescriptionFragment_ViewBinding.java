/*
 * Assigns four views of SportsDescriptionFragment from the inflated layout: the name text, the
 * slider, the description WebView and the no-internet layout. unbind sets each of them back to
 * null and forgets the target. A second unbind throws IllegalStateException.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.fentalin.phoenixclub.R;

public class SportsDescriptionFragment_ViewBinding implements Unbinder {
  private SportsDescriptionFragment target;

  @UiThread
  public SportsDescriptionFragment_ViewBinding(SportsDescriptionFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // mismatch fails while binding rather than later.
    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sports_name, "field 'sportsName'", TextView.class);
    target.sliderSportsDescription = Utils.findRequiredViewAsType(source, R.id.slider_sports_description, "field 'sliderSportsDescription'", SliderLayout.class);
    target.sportsDescription = Utils.findRequiredViewAsType(source, R.id.sports_description, "field 'sportsDescription'", WebView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsDescriptionFragment target = this.target;
    // target is cleared before the fields, so only the first unbind reaches the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
    target.sliderSportsDescription = null;
    target.sportsDescription = null;
    target.noIntenetConnectedLayout = null;
  }
}
