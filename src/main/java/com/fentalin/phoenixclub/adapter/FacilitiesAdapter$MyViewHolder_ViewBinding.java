/*
 * Fills the two view fields of a FacilitiesAdapter.MyViewHolder from a facilities row and clears
 * them again on unbind. Both lookups are by id and throw if the view is missing or of another
 * type.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class FacilitiesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null value means the bindings are gone.
   */
  private FacilitiesAdapter.MyViewHolder target;

  @UiThread
  public FacilitiesAdapter$MyViewHolder_ViewBinding(FacilitiesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.recreationItemText = Utils.findRequiredViewAsType(source, R.id.recreation_item_text, "field 'recreationItemText'", TextView.class);
    target.recreationItemBg = Utils.findRequiredViewAsType(source, R.id.recreation_item_bg, "field 'recreationItemBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitiesAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recreationItemText = null;
    target.recreationItemBg = null;
  }
}
