/*
 * Gives the app's fragments one loading dialog, which is created on the first showProgress and
 * then reused. It also gives them helpers that toast an error, show a red snackbar, set the
 * MainActivity toolbar icons, and fill an image slider that opens a full-screen slideshow.
 * Subclasses call showProgress before a request and hideProgress in both of its callbacks.
 * onDestroyView hides the dialog before the view goes.
 */
package com.fentalin.phoenixclub.view.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.fragment.SlideshowDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: one shared loading dialog, and the toolbar, snackbar and slider
 * helpers of the information screens.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until showProgress first runs with an activity attached; after that the same dialog is
     * reused for every later request of this fragment instance.
     */
    protected ProgressDialog progressDialog;

    public void showProgress() {
        // With no attached activity there is no window to hold the dialog, so the call does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // This check means two overlapping requests show the dialog only once.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    // Safe to call repeatedly, or when nothing is showing.
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        // Skipped when the fragment is detached, because the toast needs the activity as its
        // context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    // Logout shows only for a logged-in member; no title or calendar.
    protected void showClubToolbar() {
        // Only the stored value "1" counts as logged in; AutoLoginFragment writes that value after
        // a correct OTP.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    protected void showSnackAlert(String message) {
        // The snackbar is attached to the activity's content view, so this needs an attached
        // activity.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.RED);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    // One slide per image; tapping a slide opens them all full screen at that image.
    protected void addSlides(SliderLayout slider, List<String> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (String url : imageUrls) {
            // Strips double quotes and backslashes from each URL and turns each space into %20;
            // for example, a URL with surrounding quotes ending in my pic.jpg ends in
            // my%20pic.jpg.
            images.add(url.replace("\"", "").replace("\\", "").replaceAll(" ", "%20"));
        }
        for (int i = 0; i < images.size(); i++) {
            // Copied into a final local so that each click listener keeps its own slide index.
            final int position = i;
            BaseSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(images.get(i)).setOnSliderClickListener(slide -> {
                Bundle bundle = new Bundle();
                // The whole cleaned list is sent together with the index, so the slideshow opens
                // on the tapped image and can still page through the rest.
                bundle.putStringArrayList("images", images);
                bundle.putInt("position", position);
                SlideshowDialogFragment dialog = SlideshowDialogFragment.newInstance();
                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager().beginTransaction(), "slideshow");
            });
            sliderView.bundle(new Bundle());
            slider.addSlider(sliderView);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a dialog still showing when the view is torn down does not stay
        // on screen.
        hideProgress();
        super.onDestroyView();
    }
}
