/*
 * Links the bar fragment's fields to views in its inflated layout and wires the retry button to
 * onViewClicked. The fragment's ButterKnife.bind call creates this object, and unbind undoes it.
 * Every lookup is required, so a missing id or a view of the wrong type fails during binding,
 * naming the field in the message.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.fentalin.phoenixclub.R;

public class ClubBarFragment_ViewBinding implements Unbinder {
  private ClubBarFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's retryBtn field has been
   * cleared.
   */
  private View retryBtnView;

  @UiThread
  public ClubBarFragment_ViewBinding(final ClubBarFragment target, View source) {
    this.target = target;

    View view;
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener ignores extra clicks in quick succession, so a rapid double tap does
    // not queue two replacement fragments.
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
    ClubBarFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener stops the view from calling back into the fragment after unbinding.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
