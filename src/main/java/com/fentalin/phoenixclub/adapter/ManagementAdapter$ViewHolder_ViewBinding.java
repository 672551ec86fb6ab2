/*
 * Wires a ManagementAdapter.ViewHolder to the views of one inflated item layout, and releases them
 * again. The constructor finds each id under the source view and stores the cast result in the
 * matching holder field. unbind clears those same fields and works once per binding: a second call
 * finds target already null and throws.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ManagementAdapter.ViewHolder target;

  @UiThread
  public ManagementAdapter$ViewHolder_ViewBinding(ManagementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // a layout mismatch fails here and not later as a null.
    target.imageLoader = Utils.findRequiredViewAsType(source, R.id.imageLoader, "field 'imageLoader'", AVLoadingIndicatorView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.text_Post, "field 'textPost'", TextView.class);
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'", RelativeLayout.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLoader = null;
    target.image = null;
    target.textName = null;
    target.textPost = null;
    target.mainLinear = null;
    target.cardview = null;
  }
}
