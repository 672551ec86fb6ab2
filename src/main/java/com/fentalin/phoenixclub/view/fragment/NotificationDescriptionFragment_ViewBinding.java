/*
 * Binds the title, description and slider views onto NotificationDescriptionFragment's fields by
 * resource id. ButterKnife creates it, and it fails if any of the three views is missing. unbind
 * sets those fields to null and forgets the target.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.fentalin.phoenixclub.R;

public class NotificationDescriptionFragment_ViewBinding implements Unbinder {
  private NotificationDescriptionFragment target;

  @UiThread
  public NotificationDescriptionFragment_ViewBinding(NotificationDescriptionFragment target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.sliderNotification = Utils.findRequiredViewAsType(source, R.id.sliderNotification, "field 'sliderNotification'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDescriptionFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.sliderNotification = null;
  }
}
