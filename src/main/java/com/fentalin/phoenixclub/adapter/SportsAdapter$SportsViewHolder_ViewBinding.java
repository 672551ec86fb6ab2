/*
 * Binds the one sportsName TextView of a SportsAdapter.SportsViewHolder from its item view and
 * clears it on unbind, which throws if called a second time.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class SportsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.SportsViewHolder target;

  @UiThread
  public SportsAdapter$SportsViewHolder_ViewBinding(SportsAdapter.SportsViewHolder target, View source) {
    this.target = target;

    // The id must be a TextView inside the inflated sports item, or the lookup throws naming this
    // field.
    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sportsName, "field 'sportsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAdapter.SportsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
  }
}
