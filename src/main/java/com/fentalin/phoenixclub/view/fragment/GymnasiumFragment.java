/*
 * Shows the gymnasium page: a web view of justified white text and an image slider, both filled
 * from one GET of health.php. onCreateView binds the views, sets up MainActivity's toolbar and the
 * slider, then calls fetchData, or shows the no-internet layout when ConnectivityReceiverNew
 * reports no connection. fetchData strips markup from the body, parses it with Gson and hands the
 * result to setData, which loads the text and passes the image list to setSliderImages. Retry
 * builds a new instance of the fragment, and back goes to FacilitiesFragment.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.drinkanddine.DrinkAndDineResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Iconstant lets fetchData use WEB_API_URL without a class prefix.
 */
public class GymnasiumFragment extends BaseFragment implements OnBackPressedListener, Iconstant {
    @BindView(R.id.slider_drink_and_dine)
    SliderLayout sliderDrinkAndDine;
    @BindView(R.id.drinkAndDineDescription)
    WebView drinkAndDineDescription;
    @BindView(R.id.drinkAndDineDataLayout)
    LinearLayout drinkAndDineDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Holds the cleaned slide URLs, and is the same list the slideshow dialog receives on a tap.
     */
    public ArrayList<String> images;
    Unbinder unbinder;
    Context appContext;
    View rootView;

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A fresh instance reruns onCreateView, so the connectivity check and the fetch both
        // happen again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new GymnasiumFragment()).commit();
    }

    /**
     * Only a status of "true", in any case, fills the page. A null response or null status throws
     * and is caught below, which leaves the views as they were.
     */
    private void setData(DrinkAndDineResponse response) {
        try {
            if (response.getStatus().equalsIgnoreCase("true")) {
                // Parsing and re-serialising through android.text.Html keeps only the markup that
                // class supports. The result is then wrapped in a body styled with justified white
                // text; the style value has no spaces, so it needs no quotes.
                String data = Html.toHtml(Html.fromHtml(response.getData()));
                data = "<html><body style=text-align:justify;color:white;>" + data + "</body></html>";
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                drinkAndDineDescription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
                // setSliderImages builds a new list only when the response has images, so with
                // none the slider sees this emptied list and adds no slide.
                images.clear();
                setSliderImages(response.getImage());
            } else {
                // The no-internet layout doubles as a no-data notice: its text shows, while its
                // image and retry button are hidden.
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        } catch (Exception e) {
            Log.i("TAG", "setData: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Each URL loses its quote and backslash characters and has its spaces turned into %20; for
     * example "\"gym hall.jpg\"" becomes gym%20hall.jpg.
     */
    private void setSliderImages(List<String> imagesResponse) {
        if (imagesResponse.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + imagesResponse.size());
            for (int i = 0; i < imagesResponse.size(); i++) {
                String partImage = imagesResponse.get(i);
                partImage = partImage.replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                images.add(partImage);
            }
        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                BaseSliderView sliderView = new DefaultSliderView(getContext());
                // The loop counter changes, so a fixed copy is needed for the listener to capture;
                // it makes the slideshow open at the tapped image.
                int position = i;
                sliderView.image(images.get(i)).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        Log.d("TAG", "onSliderClick: hellooooo");

                        Bundle bundle = new Bundle();
                        // The whole list goes under "images" and the tapped index under
                        // "position". The field is read at tap time, so the dialog gets the latest
                        // list.
                        bundle.putStringArrayList("images", images);
                        bundle.putInt("position", position);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    }
                });
                sliderView.bundle(new Bundle());
                if (sliderDrinkAndDine != null)
                    sliderDrinkAndDine.addSlider(sliderView);
            }
        }
    }


    private void setSliderProperty() {
        // Existing slides are removed first so that only the slides added by the fetch are shown.
        // The rest sets the transition, the indicator and a duration of 4000.
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);

    }

    private void setToolbar() {
        // The logout button shows only when the stored member-login value equals "1". The notice
        // board and notification list are shown, and the title and calendar are hidden.
        if (Singleton.getinstance().getValue(getContext(),
                Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);

        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }

        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void showSnackAlert(@NonNull View view, @NonNull String message) {
        // The Snackbar is always anchored to the activity's content view; it is short, red, with
        // white text set through the material snackbar_text id.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        TextView mainTextView = contentLay.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    void fetchData(boolean showDialog) {
        // showDialog only decides whether a progress indicator is shown. The success listener
        // hides it after parsing, whether the parse works or not.
        if (showDialog) {
            showProgress();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, WEB_API_URL + "health.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Html.fromHtml drops tags and decodes entities, so a JSON body wrapped in markup
                // becomes plain JSON before trim and Gson.
                String plainText = Html.fromHtml(response).toString();
                plainText = plainText.trim();
                try {
                    DrinkAndDineResponse drinkAndDineResponse = new Gson().fromJson(plainText, DrinkAndDineResponse.class);
                    setData(drinkAndDineResponse);
                } catch (Exception e) {
                    // A body that isn't the page's JSON leaves the views as they were.
                    e.printStackTrace();
                }
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A detached fragment has no resources or activity to use, so a late error is
                // ignored.
                if (!isAdded()) return;
                hideProgress();
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Sets a 5000 ms timeout and one retry. With a multiplier of 1.0, Volley grows the timeout
        // by itself for the retry, so the waits are 5 s and then 10 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    @Override
    public void onBackPressed() {
        // Back always replaces this page with FacilitiesFragment in the same container.
        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_gymnasium_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setToolbar();
        // The list must exist before a response arrives, because setData clears it.
        images = new ArrayList<>();
        // Configured before the fetch, so that slides are added to an empty, ready slider.
        setSliderProperty();
        if (ConnectivityReceiverNew.isConnected()) {
            fetchData(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
