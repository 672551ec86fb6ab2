/*
 * Binds the image and heading views of an AboutClubAdapter.FacilitiesViewHolder row from a source
 * view through ButterKnife's required-view lookup, which fails if the layout lacks either id, and
 * unbind clears those two references again.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class AboutClubAdapter$FacilitiesViewHolder_ViewBinding implements Unbinder {
  private AboutClubAdapter.FacilitiesViewHolder target;

  @UiThread
  public AboutClubAdapter$FacilitiesViewHolder_ViewBinding(AboutClubAdapter.FacilitiesViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.about_club_heading, "field 'heading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutClubAdapter.FacilitiesViewHolder target = this.target;
    // unbind may run only once per binding: the first call nulls target, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.heading = null;
  }
}
