/*
 * Shows the club bar page: when its view is created it binds the layout, sets the toolbar icons
 * and the image slider, then, if connected, sends a GET for APP_ADMIN_URL plus bar.php through the
 * shared Volley queue. The response listener parses the body with Gson. setData then either
 * renders the HTML description in the WebView and fills the slider, or switches to the no-data
 * layout. Tapping a slide opens a SlideshowDialogFragment with the full image list and the tapped
 * position. Retry replaces the main container with a fresh instance of this fragment, and back
 * replaces it with FacilitiesFragment.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import org.jetbrains.annotations.Nullable;

public class ClubBarFragment extends BaseFragment implements OnBackPressedListener, Iconstant {
    Context attachedContext;
    Unbinder unbinder;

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

    /**
     * Cleaned image URLs shown in the slider. onCreateView starts it as an empty list,
     * setSliderImages replaces it whenever the response holds at least one image, and the whole
     * list is handed to the slideshow dialog.
     */
    public ArrayList<String> images;

    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Cleans each URL, then adds one slider view per cleaned URL. With an empty input the field
     * keeps its previous list, so no slides are added while it is still the empty list from
     * onCreateView.
     */
    private void setSliderImages(List<String> images) {
        if (images.size() > 0) {
            this.images = new ArrayList<>();
            Log.i("TAG", "setProductImages: " + images.size());
            for (int i = 0; i < images.size(); i++) {
                // Strips double quotes and backslashes, then percent-encodes spaces, so a quoted
                // value a b.jpg becomes a%20b.jpg.
                String imagePath = images.get(i).replace("\"", "");
                imagePath = imagePath.replace("\\", "");
                imagePath = imagePath.replaceAll(" ", "%20");
                this.images.add(imagePath);
            }
        }
        if (this.images.size() > 0) {
            for (int j = 0; j < this.images.size(); j++) {
                final BaseSliderView textSliderView = new DefaultSliderView(getContext());
                // Copied per iteration so each click listener reports the index of its own slide.
                int position = j;
                textSliderView
                        .image(this.images.get(j))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog gets the full list plus the tapped index, so it can
                                // open at that image.
                                bundle.putStringArrayList("images", ClubBarFragment.this.images);
                                bundle.putInt("position", position);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });
                textSliderView.bundle(new Bundle());
                // The slider field is null once the view has been unbound, so a response that
                // arrives after onDestroyView adds no slides.
                if (sliderDrinkAndDine != null) {
                    sliderDrinkAndDine.addSlider(textSliderView);
                }
            }
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // The new instance runs onCreateView again, which repeats the connectivity check and the
        // request.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ClubBarFragment()).commit();
    }

    /**
     * The status must equal the text true, ignoring case. Any other status shows the error
     * snackbar and the no-data state, with the image and retry button hidden. Exceptions, such as
     * a null status or views already unbound, are logged and swallowed.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());
        try {
            Log.e("mresponse", drinkAndDineResponse.toString());
            if (drinkAndDineResponse.getStatus().equalsIgnoreCase("true")) {
                // Passes the data through Html and back to markup, then wraps it in a body styled
                // justified and white.
                Spanned sp = Html.fromHtml(drinkAndDineResponse.getData());
                String html = "<html><body style=text-align:justify;color:white;>" + Html.toHtml(sp) + "</body></html>";
                Log.i("TAG", "setData: " + sp);
                // A transparent background lets the layout behind show through under the white
                // text.
                drinkAndDineDescription.setBackgroundColor(Color.TRANSPARENT);
                drinkAndDineDescription.getSettings().setJavaScriptEnabled(true);
                // Loads the markup with a null base URL and UTF-8 encoding, so non-ASCII text in
                // the description renders correctly.
                drinkAndDineDescription.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
                setSliderImages(drinkAndDineResponse.getImage());
            } else {
                showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                drinkAndDineDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i("TAG", "setData: " + e);
            e.printStackTrace();
        }
    }


    /**
     * Clears old slides and sets accordion transitions, a bottom-centred indicator and a 4000 ms
     * slide duration. It runs before the request, so slides added later use these settings.
     */
    private void setSliderProperty() {
        sliderDrinkAndDine.removeAllSliders();
        sliderDrinkAndDine.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderDrinkAndDine.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderDrinkAndDine.setCustomAnimation(new DescriptionAnimation());
        sliderDrinkAndDine.setDuration(4000);
    }

    private void setToolbar() {
        // The logout icon is visible only when the stored member login value equals 1.
        if(Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")){
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        }else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * isloadmore only decides whether the progress indicator appears. hideProgress runs on both
     * the success and the error path.
     */
    void loadDrinkAndDine(boolean isloadmore) {
        if (isloadmore)
            showProgress();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, APP_ADMIN_URL + "bar.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Html decodes entities and drops tags, so the trimmed plain text is what
                        // Gson parses.
                        Spanned sp = Html.fromHtml(response);
                        Gson gson = new Gson();
                        String json = sp.toString().trim();
                        try {
                            DrinkAndDineResponse drinkAndDineResponse = gson.fromJson(json, DrinkAndDineResponse.class);
                            setData(drinkAndDineResponse);
                        } catch (Exception e) {
                            // A body that isn't the page's JSON, or an empty one, leaves the
                            // views as they were.
                            e.printStackTrace();
                        }
                        hideProgress();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure that arrives after the fragment is detached returns early,
                        // because getResources needs an attached fragment.
                        if (!isAdded()) return;
                        hideProgress();
                        showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_internet_err));

                    }
                });
        // Sets a 5000 ms timeout with one retry. With multiplier 1.0, the retry's timeout grows to
        // 5000 + 5000 = 10000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void showSnackAlert(@NonNull View view, @NonNull String message) {
        // The snackbar is anchored to the activity's content view and shown briefly with white
        // text on a red background.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snack = snackbar.getView();
        snack.setBackgroundColor(Color.RED);
        TextView tv = snack.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_club_bar_fragment, container, false);
        // Binding must come before setSliderProperty and the request, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setSliderProperty();
        images = new ArrayList<>();
        // When offline, the request is skipped and the no-internet layout is shown. Its retry
        // button reruns this path.
        if (ConnectivityReceiverNew.isConnected()) {
            loadDrinkAndDine(true);
        } else {
            showSnackAlert(sliderDrinkAndDine, getResources().getString(R.string.dialog_message_no_internet));
            drinkAndDineDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the retry listener, so later view access finds null
        // fields.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back replaces the container with FacilitiesFragment and adds no back stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new FacilitiesFragment()).commit();
    }
}
