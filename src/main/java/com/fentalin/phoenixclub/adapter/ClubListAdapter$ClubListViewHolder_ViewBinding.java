/*
 * Connects each view field of a ClubListAdapter.ClubListViewHolder to its view in an inflated club
 * row, and releases those views again. The constructor looks up nine views by id in the source
 * view and stores them straight into the holder's package-private fields. unbind clears those
 * fields and the stored target, so the binder no longer holds the row's views.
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

public class ClubListAdapter$ClubListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and a null value marks the bindings as cleared.
   */
  private ClubListAdapter.ClubListViewHolder target;

  @UiThread
  public ClubListAdapter$ClubListViewHolder_ViewBinding(ClubListAdapter.ClubListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the requested
    // type, so the layout and these fields must change together.
    target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.clubAddressTV = Utils.findRequiredViewAsType(source, R.id.clubAddressTV, "field 'clubAddressTV'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.clubEmailTV = Utils.findRequiredViewAsType(source, R.id.clubEmailTV, "field 'clubEmailTV'", TextView.class);
    target.clubContactPerson = Utils.findRequiredViewAsType(source, R.id.clubContactPerson, "field 'clubContactPerson'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.clubMobileNoTV = Utils.findRequiredViewAsType(source, R.id.clubMobileNoTV, "field 'clubMobileNoTV'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubListAdapter.ClubListViewHolder target = this.target;
    // A second unbind call on the same binder is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clubName = null;
    target.billdtaeLay = null;
    target.clubAddressTV = null;
    target.billnumText = null;
    target.clubEmailTV = null;
    target.clubContactPerson = null;
    target.CompanyNameText = null;
    target.clubMobileNoTV = null;
    target.layout2 = null;
  }
}
