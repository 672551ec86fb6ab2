/*
 * Connects a NewsEventsAdapter.NewsEventsViewHolder to the views of one news item layout, and
 * releases them again. The constructor assigns each holder field from a required lookup under the
 * source view. unbind nulls the same fields and throws if the binding was already cleared.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class NewsEventsAdapter$NewsEventsViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind, which is how a repeated unbind is detected.
   */
  private NewsEventsAdapter.NewsEventsViewHolder target;

  @UiThread
  public NewsEventsAdapter$NewsEventsViewHolder_ViewBinding(
      NewsEventsAdapter.NewsEventsViewHolder target, View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The divider is looked up as a plain View with no cast, so any widget type may sit under that
    // id.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsEventsAdapter.NewsEventsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChamp = null;
    target.layImage = null;
    target.name = null;
    target.description = null;
    target.viewDivider = null;
    target.linearLayout = null;
  }
}
