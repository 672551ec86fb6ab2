/*
 * Attaches HomeFragment's annotated fields to the views in a given layout and routes clicks on its
 * seven tappable views to onViewClicked. The constructor looks each view up by id and casts it to
 * the field's type, failing at once if one is missing or of the wrong type. It also keeps its own
 * reference to each clickable view. unbind clears the fragment's fields, removes those listeners
 * and drops the references, and can succeed only once per instance.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.phoenixclub.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value marks that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here, separate from the fragment's fields, so unbind can still remove
   * their listeners after it nulls those fields.
   */
  private View memeberLoginView;

  private View mainlogoView;

  private View galleryMenuView;

  private View banquetsMenuView;

  private View facilitiesMenuView;

  private View sportsMenuView;

  private View newsAndEventsMenuView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.memeberlogin, "field 'memeberLogin' and method 'onViewClicked'");
    fragment.memeberLogin = Utils.castView(view, R.id.memeberlogin, "field 'memeberLogin'", ImageView.class);
    memeberLoginView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a quick second tap on any
    // bound view is ignored until the first click has been handled, and a double tap does not push
    // two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainlogo, "field 'mainlogo' and method 'onViewClicked'");
    fragment.mainlogo = Utils.castView(view, R.id.mainlogo, "field 'mainlogo'", ImageView.class);
    mainlogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Views without a click handler only need a typed lookup and no stored reference.
    fragment.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gallery_menu, "field 'galleryMenu' and method 'onViewClicked'");
    fragment.galleryMenu = Utils.castView(view, R.id.gallery_menu, "field 'galleryMenu'", RelativeLayout.class);
    galleryMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.banquetsImage = Utils.findRequiredViewAsType(source, R.id.banquets_Image, "field 'banquetsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.banquets_menu, "field 'banquetsMenu' and method 'onViewClicked'");
    fragment.banquetsMenu = Utils.castView(view, R.id.banquets_menu, "field 'banquetsMenu'", RelativeLayout.class);
    banquetsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    fragment.facilitiesImage = Utils.findRequiredViewAsType(source, R.id.facilities_Image, "field 'facilitiesImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.facilities_menu, "field 'facilitiesMenu' and method 'onViewClicked'");
    fragment.facilitiesMenu = Utils.castView(view, R.id.facilities_menu, "field 'facilitiesMenu'", RelativeLayout.class);
    facilitiesMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.sportsImage = Utils.findRequiredViewAsType(source, R.id.sports_Image, "field 'sportsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sports_menu, "field 'sportsMenu' and method 'onViewClicked'");
    fragment.sportsMenu = Utils.castView(view, R.id.sports_menu, "field 'sportsMenu'", RelativeLayout.class);
    sportsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsAndEvents_menu, "field 'newsAndEventsMenu' and method 'onViewClicked'");
    fragment.newsAndEventsMenu = Utils.castView(view, R.id.newsAndEvents_menu, "field 'newsAndEventsMenu'", TextView.class);
    newsAndEventsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of hitting the listener references that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it no longer points into the destroyed view tree.
    target.memeberLogin = null;
    target.mainlogo = null;
    target.galleryImage = null;
    target.galleryMenu = null;
    target.banquetsImage = null;
    target.banquetsMenu = null;
    target.layout1 = null;
    target.facilitiesImage = null;
    target.facilitiesMenu = null;
    target.sportsImage = null;
    target.sportsMenu = null;
    target.newsAndEventsMenu = null;

    // Each listener's inner class captures the fragment, so it is removed before the view
    // reference is dropped. This keeps the views from holding the fragment.
    memeberLoginView.setOnClickListener(null);
    memeberLoginView = null;
    mainlogoView.setOnClickListener(null);
    mainlogoView = null;
    galleryMenuView.setOnClickListener(null);
    galleryMenuView = null;
    banquetsMenuView.setOnClickListener(null);
    banquetsMenuView = null;
    facilitiesMenuView.setOnClickListener(null);
    facilitiesMenuView = null;
    sportsMenuView.setOnClickListener(null);
    sportsMenuView = null;
    newsAndEventsMenuView.setOnClickListener(null);
    newsAndEventsMenuView = null;
  }
}
