/*
 * Binds the single banquetsName text view of a BanquetsAdapter.SportsViewHolder row from a source
 * view, failing if the id is absent or is not a TextView, and unbind clears it again.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class BanquetsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private BanquetsAdapter.SportsViewHolder target;

  @UiThread
  public BanquetsAdapter$SportsViewHolder_ViewBinding(BanquetsAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquetsName, "field 'banquetsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetsAdapter.SportsViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banquetsName = null;
  }
}
