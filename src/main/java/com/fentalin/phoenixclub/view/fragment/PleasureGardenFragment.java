/*
 * Loads descriptive HTML and a list of image URLs from the club admin endpoint, then shows them in
 * a WebView and an image slider. onCreateView binds the views, sets the toolbar and configures the
 * slider. It then calls fetchData when connected, or shows the offline panel when not. The Volley
 * listener strips markup from the response body, parses the JSON with Gson and hands the result to
 * setData. setData either fills the WebView and calls setSliderImages, or shows the no-data panel.
 * Tapping a slide opens SlideshowDialogFragment at that index. Retry and back each replace the
 * fragment in container_main.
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

public class PleasureGardenFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    @BindView(R.id.slider_swimming_pool)
    SliderLayout sliderSwimmingPool;
    @BindView(R.id.swimmingpoolDescription)
    WebView swimmingpoolDescription;
    View rootView;
    @BindView(R.id.swimmingPoolDataLayout)
    LinearLayout swimmingPoolDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Holds the cleaned image URLs. It is set to an empty list in onCreateView and replaced in
     * setSliderImages only when the response carries images. Each slide's click listener reads it
     * and passes the whole list to the slideshow.
     */
    public ArrayList<String> images;
    Context context;
    Unbinder binding;

    // retry reloads the whole fragment
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Replacing with a new instance reruns onCreateView, so the connectivity check and the
        // fetch both happen again. Nothing is added to the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main,new PleasureGardenFragment()).commit();
    }

    /**
     * Only a status equal to "true", ignoring case, fills the page. Any exception thrown inside,
     * for example from a null field of the response, is logged, and views already changed stay as
     * they are.
     */
    private void setData(DrinkAndDineResponse drinkAndDineResponse) {
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getStatus());
        Log.i("TAG", "DrinkAndDine: " + drinkAndDineResponse.getImage());
        try {
            Log.e("mresponse", drinkAndDineResponse.toString());

            if (drinkAndDineResponse.getStatus().equalsIgnoreCase("true")) {
                // The fromHtml/toHtml round trip turns the server text into Android's HTML form.
                // It is then wrapped in a body with justified white text so it reads on the
                // transparent WebView background.
                String html = Html.toHtml(Html.fromHtml(drinkAndDineResponse.getData()));
                String text = "<html><body style=text-align:justify;color:white;>"+html+"</body></html>";

                swimmingpoolDescription.setBackgroundColor(Color.TRANSPARENT);
                swimmingpoolDescription.getSettings().setJavaScriptEnabled(true);
                // Loaded with no base URL and no history URL, and decoded as UTF-8.
                swimmingpoolDescription.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
                setSliderImages(drinkAndDineResponse.getImage());
            } else {
                // This branch reuses the noIntenetConnectedLayout panel but shows the no-data
                // text, hides the no-internet image and also hides retry.
                showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_internet_err));
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                swimmingPoolDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.i("TAG", "setData: " + e);
            e.printStackTrace();
        }
    }

    // setting slider images for slider
    private void setSliderImages(List<String> sliderimages) {
        if (sliderimages.size() > 0) {
            images = new ArrayList<String>();
            Log.i("TAG", "setProductImages: " + sliderimages.size());
            for (int i = 0; i < sliderimages.size(); i++) {

                String image = sliderimages.get(i).replace("\"", "");
                image = image.replace("\\", "");
                image = image.replaceAll(" ", "%20");
                images.add(image);

            }

        }

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                // Copied into a final local so each anonymous listener captures its own index
                // rather than the loop variable.
                final int position = i;

                sliderView
                        .image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");

                                Bundle b = new Bundle();
                                // The slideshow receives the full shared list plus the tapped
                                // index, so it can page through every image starting at that one.
                                b.putStringArrayList("images", images);
                                b.putInt("position", position);

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(b);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                sliderView.bundle(new Bundle());
                // sliderSwimmingPool becomes null once unbind has run, so this skips adding slides
                // when the view is gone.
                if (sliderSwimmingPool != null)
                    sliderSwimmingPool.addSlider(sliderView);

            }
        }
    }

    /**
     * Clears any slides left on the layout before data arrives. Sets Accordion transitions, a
     * bottom-centred indicator and a 4000 ms slide duration.
     */
    private void setSliderProperty() {
        sliderSwimmingPool.removeAllSliders();
        sliderSwimmingPool.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderSwimmingPool.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderSwimmingPool.setCustomAnimation(new DescriptionAnimation());
        sliderSwimmingPool.setDuration(4000);
    }


    private void setToolbar() {
        // The logout control is shown only when the stored MEMBERLOGINKEY value is exactly "1";
        // any other value hides it.
        String memberLoginFlag= Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name());
        if(memberLoginFlag.equals("1")){
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        }else{
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * The snackbar is anchored to the activity's content view, not to v. Its background is turned
     * red and its message text white, and it is shown for Snackbar.LENGTH_SHORT.
     */
    private void showSnackAlert(@NonNull View v, @NonNull String msg) {
        // Create the Snackbar
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT);
        // Get the Snackbar's layout view
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.setBackgroundColor(Color.RED);
        TextView tv = layout.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new FacilitiesFragment without using the back stack.
        FacilitiesFragment facilities = new FacilitiesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilities).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pleasure_garden_fragment, container, false);
        binding = ButterKnife.bind(this, rootView);
        setToolbar();
        // Runs before any fetch, so slides from a response are added to an already cleared and
        // configured slider.
        setSliderProperty();
        // Reset here so setSliderImages has a non-null list to check even when the response
        // contains no images.
        images = new ArrayList<String>();
        // When offline, this shows the snackbar and swaps the data panel for the offline panel
        // without making a request. The retry button keeps its layout visibility.
        if (ConnectivityReceiverNew.isConnected()) {
            fetchData(true);
        } else {
            showSnackAlert(sliderSwimmingPool, getResources().getString(R.string.dialog_message_no_internet));
            swimmingPoolDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }


    /**
     * The loader flag decides whether the progress indicator is shown; onCreateView passes true.
     * The GET request goes to CLUB_ADMIN_URL + "swimmimg_pool_temp.php", and Volley delivers both
     * callbacks on the main thread.
     */
    void fetchData(final boolean loader){
        if (loader)
            showProgress();

        StringRequest req = new StringRequest(Request.Method.GET, CLUB_ADMIN_URL + "swimmimg_pool_temp.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The body is passed through Html.fromHtml and trimmed, so markup or entities
                // around the JSON are removed before Gson parses it.
                String s = Html.fromHtml(response).toString();
                s = s.trim();
                Gson g = new Gson();
                try {
                    DrinkAndDineResponse mresponse = g.fromJson(s, DrinkAndDineResponse.class);
                    setData(mresponse);
                } catch (Exception e) {
                    // A body that isn't the page's JSON, or an empty one, leaves the views as
                    // they were.
                    e.printStackTrace();
                }
                // setData catches its own exceptions, and the parse is caught above, so the
                // progress indicator is hidden even when applying the data fails.
                hideProgress();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getResources and the snackbar need an attached fragment, so a response arriving
                // after detach is dropped before either is used.
                if (!isAdded()) return;
                hideProgress();
                // The error path hides the progress and shows a snackbar. Panel visibility is
                // left unchanged.
                showSnackAlert(sliderSwimmingPool,getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Allows 5000 ms for the first attempt, with Volley's default retry count and backoff
        // multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide request queue held by AppController.
        AppController.getInstance().addToRequestQueue(req);
    }

}
