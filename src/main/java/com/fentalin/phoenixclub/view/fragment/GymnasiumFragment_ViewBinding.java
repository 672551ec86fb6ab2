/*
 * Assigns GymnasiumFragment's annotated view fields from its layout and sends retry taps to
 * onViewClicked. ButterKnife.bind finds this class by its _ViewBinding name, and the fragment's
 * onDestroyView releases it through unbind.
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

public class GymnasiumFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GymnasiumFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View retryBtnView;

  @UiThread
  public GymnasiumFragment_ViewBinding(final GymnasiumFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // names the field in the message.
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener filters rapid repeat taps, so a burst of taps calls onViewClicked
    // once rather than stacking replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GymnasiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
