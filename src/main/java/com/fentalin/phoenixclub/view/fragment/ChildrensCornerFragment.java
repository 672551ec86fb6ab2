/*
 * Loads the children's corner page from childrens_corner.php under WEB_API_URL, then fills the
 * gymnasium layout's WebView and slider. It reuses DrinkAndDineResponse for the status, the HTML
 * data and the image list. onCreateView sets up the toolbar and slider, then either fetches or,
 * when offline, shows a snackbar and the no-internet layout, whose retry recreates this fragment.
 * A parse failure or a status other than "true" switches to the no-data state; a network error
 * only shows a snackbar.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;

/**
 * Children's corner page: HTML text and an image slider, laid out like the gymnasium page.
 */
public class ChildrensCornerFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    SliderLayout slider;
    WebView description;
    View dataLayout;
    View noInternetLayout;
    /**
     * Set to null in onDestroyView; the Volley callbacks check it so a late response does not
     * touch views that are gone.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_gymnasium_fragment, container, false);
        slider = rootView.findViewById(R.id.slider_drink_and_dine);
        description = rootView.findViewById(R.id.drinkAndDineDescription);
        dataLayout = rootView.findViewById(R.id.drinkAndDineDataLayout);
        noInternetLayout = rootView.findViewById(R.id.noIntenetConnectedLayout);
        rootView.findViewById(R.id.retryBtn).setOnClickListener(v -> getActivity().getSupportFragmentManager()
                .beginTransaction().replace(R.id.container_main, new ChildrensCornerFragment()).commit());
        showClubToolbar();
        slider.removeAllSliders();
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        if (ConnectivityReceiverNew.isConnected()) {
            fetchData();
        } else {
            // When offline, both the snackbar and the no-internet layout appear, and nothing is
            // requested.
            showSnackAlert(getResources().getString(R.string.dialog_message_no_internet));
            dataLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    void fetchData() {
        showProgress();
        StringRequest request = new StringRequest(Request.Method.GET, WEB_API_URL + "childrens_corner.php", response -> {
            hideProgress();
            // The progress dialog is hidden first, so it is cleared even when the response arrives
            // after the view is gone.
            if (rootView == null) {
                return;
            }
            try {
                // setData runs inside the try, so a RuntimeException from parsing or from filling
                // the views leads to showNoData.
                setData(new Gson().fromJson(Html.fromHtml(response).toString().trim(), DrinkAndDineResponse.class));
            } catch (RuntimeException e) {
                showNoData();
            }
        }, error -> {
            hideProgress();
            if (rootView != null) {
                showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // One retry: the first attempt has a 5000 ms timeout, and with a multiplier of 1.0 the
        // retry waits 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void setData(DrinkAndDineResponse response) {
        // Gson gives null for empty text, so an empty reply lands here; any status other than
        // "true", ignoring case, also shows no data.
        if (response == null || !"true".equalsIgnoreCase(response.getStatus())) {
            showNoData();
            return;
        }
        // The text goes through Html.fromHtml and Html.toHtml before display; null data becomes an
        // empty body.
        String data = response.getData() == null ? "" : Html.toHtml(Html.fromHtml(response.getData()));
        data = "<html><body style=text-align:justify;color:white;>" + data + "</body></html>";
        description.setBackgroundColor(Color.TRANSPARENT);
        description.getSettings().setJavaScriptEnabled(true);
        description.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
        // A null image list adds no slides, and the description still shows.
        addSlides(slider, response.getImage());
    }

    // The no-data text alone, without the no-internet picture and retry button.
    private void showNoData() {
        // Shows the no-internet container but hides its picture and retry button, leaving only the
        // no-data text.
        noInternetLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.noDataText).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.noInternetImage).setVisibility(View.GONE);
        rootView.findViewById(R.id.retryBtn).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling runs only between onResume and onStop.
        slider.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        slider.stopAutoCycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the facilities screen, not to the previous back-stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new FacilitiesFragment()).commit();
    }
}
