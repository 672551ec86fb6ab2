/*
 * Looks up seven views of PleasureGardenFragment in the inflated layout, assigns them to its
 * fields and wires the retry button to onViewClicked. unbind nulls every field and removes the
 * click listener. Calling unbind again throws IllegalStateException.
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

public class PleasureGardenFragment_ViewBinding implements Unbinder {
  private PleasureGardenFragment target;

  /**
   * Keeps the retry button view so unbind can detach its listener after the fragment's field has
   * been cleared.
   */
  private View view7f09034d;

  @UiThread
  public PleasureGardenFragment_ViewBinding(final PleasureGardenFragment target, View source) {
    this.target = target;

    target.sliderSwimmingPool = Utils.findRequiredViewAsType(source, R.id.slider_swimming_pool, "field 'sliderSwimmingPool'", SliderLayout.class);
    target.swimmingpoolDescription = Utils.findRequiredViewAsType(source, R.id.swimmingpoolDescription, "field 'swimmingpoolDescription'", WebView.class);
    target.swimmingPoolDataLayout = Utils.findRequiredViewAsType(source, R.id.swimmingPoolDataLayout, "field 'swimmingPoolDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Fetched as a plain View first so the same instance can both fill retryBtn and receive the
    // listener. The message names the field and the method for the error raised when the id is
    // absent.
    view7f09034d = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view7f09034d, R.id.retryBtn, "field 'retryBtn'", Button.class);
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked does not run twice
    // for one burst and replace the fragment twice.
    view7f09034d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PleasureGardenFragment target = this.target;
    // Clearing target first makes a second unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderSwimmingPool = null;
    target.swimmingpoolDescription = null;
    target.swimmingPoolDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // fragment through the anonymous class.
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
  }
}
