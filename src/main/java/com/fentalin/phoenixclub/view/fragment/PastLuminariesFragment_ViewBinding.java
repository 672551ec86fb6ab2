/*
 * Connects PastLuminariesFragment's fields to views in the inflated layout and routes retry clicks
 * to onViewClicked; unbind reverses this. The constructor does all lookups at once, and unbind
 * nulls the fields, drops the click listener and allows only one call.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class PastLuminariesFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which marks the binding as cleared.
   */
  private PastLuminariesFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View retryBtnView;

  @UiThread
  public PastLuminariesFragment_ViewBinding(final PastLuminariesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.founderMembersDiscription = Utils.findRequiredViewAsType(source, R.id.founderMembersDiscription, "field 'founderMembersDiscription'", WebView.class);
    target.recyclerViewFounderMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewFounderMembers, "field 'recyclerViewFounderMembers'", RecyclerView.class);
    target.founderMembersDataLayout = Utils.findRequiredViewAsType(source, R.id.founderMembersDataLayout, "field 'founderMembersDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.tagPastLuminaries = Utils.findRequiredViewAsType(source, R.id.tag_affilations, "field 'tagPastLuminaries'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Looked up once, then used both for the cast field and as the click target.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps replaces the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastLuminariesFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.founderMembersDiscription = null;
    target.recyclerViewFounderMembers = null;
    target.founderMembersDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.tagPastLuminaries = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // click listener.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
