/*
 * Loads the banquets page from get_banquets.php under APP_ADMIN_URL with Volley, then shows its
 * slider images and its list of categories. onCreateView sets up the slider, list and divider. It
 * then fetches if the device is online, or otherwise shows the no-internet layout, whose retry
 * button replaces this fragment with a new one. The response handler decodes the text through
 * Html.fromHtml, parses it with Gson, and either fills the page or shows the no-data state.
 * rootView being null tells late callbacks that the view is gone.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.adapter.BanquetsAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.banquets.BanquetsResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;

/**
 * Banquet halls: an image slider and the list of categories, laid out like the sports page.
 */
public class BanquetsFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    RecyclerView recyclerViewBanquets;
    SliderLayout slider;
    /**
     * dataLayout and noInternetLayout take turns: each path that shows one of them hides the
     * other.
     */
    View dataLayout;
    View noInternetLayout;
    /**
     * Set to null in onDestroyView; both Volley callbacks check it before they touch any view.
     */
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_sports_fragment, container, false);
        recyclerViewBanquets = rootView.findViewById(R.id.recyclerViewSports);
        slider = rootView.findViewById(R.id.slider_sports);
        dataLayout = rootView.findViewById(R.id.sportsDataLayout);
        noInternetLayout = rootView.findViewById(R.id.noIntenetConnectedLayout);
        // Retry builds a new instance rather than calling loadBanquets again, so the setup and the
        // connectivity check both run afresh.
        rootView.findViewById(R.id.retryBtn).setOnClickListener(v -> getActivity().getSupportFragmentManager()
                .beginTransaction().replace(R.id.container_main, new BanquetsFragment()).commit());
        showClubToolbar();
        slider.removeAllSliders();
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        recyclerViewBanquets.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider));
        recyclerViewBanquets.addItemDecoration(divider);
        if (ConnectivityReceiverNew.isConnected()) {
            loadBanquets();
        } else {
            dataLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    void loadBanquets() {
        showProgress();
        StringRequest request = new StringRequest(Request.Method.GET, APP_ADMIN_URL + "get_banquets.php", response -> {
            // Hidden before the view check, so the dialog is cleared even when the response
            // arrives late.
            hideProgress();
            if (rootView == null) {
                return;
            }
            BanquetsResponse banquetsResponse = null;
            try {
                // Html.fromHtml(...).toString() drops tags and turns entities into characters
                // before Gson sees the text; for example, &quot; becomes a quote mark.
                banquetsResponse = new Gson().fromJson(Html.fromHtml(response).toString().trim(), BanquetsResponse.class);
            } catch (RuntimeException ignored) {
            }
            // The status must be "true" in any letter case, so TRUE passes and 1 does not; the
            // data object must also be present.
            if (banquetsResponse != null && "true".equalsIgnoreCase(banquetsResponse.getStatus())
                    && banquetsResponse.getData() != null) {
                setData(banquetsResponse);
            } else {
                showNoData();
            }
        }, error -> {
            hideProgress();
            if (rootView != null) {
                showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Starts with a 5000 ms timeout and Volley's default retry count. With a multiplier of
        // 1.0, Volley adds the whole current timeout on each retry, so the first retry waits 10000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void setData(BanquetsResponse response) {
        // The slides are added even when there are no categories.
        addSlides(slider, response.getData().getBanquetImages());
        // With no categories the list gets no adapter and shows empty, while the slider still
        // shows.
        if (response.getData().getCategoryData() != null) {
            recyclerViewBanquets.setAdapter(new BanquetsAdapter(getActivity(), response, getActivity().getSupportFragmentManager()));
        }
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
        // The slider cycles only between onResume and onStop.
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
        // Back returns to the home screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }
}
