/*
 * Shows the club history page: a web view of justified white text and an image slider, filled from
 * one GET of history_club.php. onCreateView binds the views, sets up MainActivity's toolbar and
 * calls fetchHistory, or shows the no-internet layout when offline. fetchHistory strips markup and
 * parses the body into EntertainmentResponse. It passes a "true" status to setData and shows a
 * no-data notice for any other status. setData loads the text, cleans the image URLs and builds
 * the slides through initSlider. Retry builds a new instance of the fragment, and back goes to
 * AboutClubFragment.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.fentalin.phoenixclub.model.entertainment.EntertainmentResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class HistoryFragment extends BaseFragment implements OnBackPressedListener {

    Unbinder unbinder;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Holds the cleaned slide URLs; the slideshow dialog receives this list when a slide is
     * tapped.
     */
    ArrayList<String> imageUrls;
    @BindView(R.id.slider_history)
    SliderLayout sliderHistory;
    @BindView(R.id.historyDescription)
    WebView historyDescription;
    @BindView(R.id.historyDataLayout)
    LinearLayout historyDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.header_cover_image)
    TextView headerCoverImage;

    /**
     * Stored in onAttach so that setData can read saved values from Singleton while a network
     * callback runs.
     */
    Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public void onBackPressed() {
        AboutClubFragment aboutClubFragment = new AboutClubFragment();
        // Back always replaces this page with AboutClubFragment in the same container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).commit();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_history_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        // The list must exist before a response arrives, because setData clears it.
        imageUrls = new ArrayList<>();
        // When offline, the message layout replaces the content and nothing is fetched until
        // retry.
        if (ConnectivityReceiverNew.isConnected()) {
            fetchHistory(true);
        } else {
            historyDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A fresh instance reruns onCreateView, so the connectivity check and the fetch both
        // happen again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HistoryFragment()).commit();
    }

    /**
     * Exceptions from a null status, bad JSON or slider setup are caught at the end of this
     * method, which leaves the page partly or wholly unchanged.
     */
    private void setData(EntertainmentResponse response) {
        Log.i("TAG", "DrinkAndDine: " + response.getStatus());
        Log.i("TAG", "DrinkAndDine: " + response.getImage());

        try {
            Log.e("mresponse", response.toString());
            if (response.getStatus().equalsIgnoreCase("true")) {
                // Re-serialising through android.text.Html keeps only the markup that class
                // supports. The result is then wrapped in a body with justified white text on a
                // transparent background.
                String data = Html.toHtml(Html.fromHtml(response.getData()));
                data = "<html><body style=text-align:justify;color:white>" + data + "</body></html>";
                historyDescription.setBackgroundColor(Color.TRANSPARENT);
                historyDescription.getSettings().setJavaScriptEnabled(true);
                historyDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                historyDescription.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
                imageUrls.clear();
                // Each URL is trimmed, loses its quote and backslash characters and has its spaces
                // turned into %20; for example " \"old hall.jpg\" " becomes old%20hall.jpg.
                for (int i = 0; i < response.getImage().size(); i++) {
                    Log.i("TAG", "setData: " + response.getImage().get(i));
                    String imagesUrl = response.getImage().get(i);
                    imagesUrl = imagesUrl.trim();
                    imagesUrl = imagesUrl.replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                    imageUrls.add(imagesUrl);
                }
                initSlider(getActivity(), sliderHistory, imageUrls);
            } else {
                // When the status is not "true", the JSON stored under HISTORYADATA is parsed and
                // sent back through this method. With no stored value, only the network-error
                // Snackbar appears.
                String data = Singleton.getinstance().getValue(hostContext, Singleton.Keys.HISTORYADATA.name());
                if (TextUtils.isEmpty(data)) {

                    showSnackAlert(sliderHistory, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    setData(new Gson().fromJson(data, EntertainmentResponse.class));

                }
            }
        } catch (Exception e) {
            Log.i("TAG", "setData: " + e);
            e.printStackTrace();
        }
    }

    private void setToolbar() {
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

    /**
     * showDialog only decides whether the progress indicator appears. Both listeners return early
     * once the fragment is detached, before touching any view.
     */
    void fetchHistory(boolean showDialog) {
        if (showDialog) {
            showProgress();
        }
        Log.d("abouturl", "https://api.example/web/history_club.php");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Iconstant.WEB_API_URL + "history_club.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                hideProgress();
                Log.e("res", response);
                // Html.fromHtml drops tags and decodes entities, so a JSON body wrapped in markup
                // becomes plain JSON before trim and Gson.
                String plainText = Html.fromHtml(response).toString();
                plainText = plainText.trim();
                Log.e("plain_text", plainText);
                try {
                    EntertainmentResponse entertainmentResponse = new Gson().fromJson(plainText, EntertainmentResponse.class);
                    if (entertainmentResponse.getStatus().equalsIgnoreCase("true")) {
                        setData(entertainmentResponse);

                    } else {

                        hideProgress();

                        // The no-internet layout doubles as a no-data notice: its text shows,
                        // while its image and retry button are hidden.
                        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                        historyDataLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noInternetImage.setVisibility(View.GONE);
                        retryBtn.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    // A body that isn't the page's JSON, or has no status, leaves the page as
                    // it was.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                hideProgress();
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // Sets a 5000 ms timeout and one retry. With a multiplier of 1.0, Volley grows the timeout
        // by itself for the retry, so the waits are 5 s and then 10 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    public void initSlider(Activity activity, SliderLayout sliderView, ArrayList<String> image_urls) {
        SliderLayout mDemoSlider;
        // The slider is looked up by id in the activity's view tree, so the layout must be
        // attached to the activity when this runs.
        mDemoSlider = getActivity().findViewById(R.id.slider_history);
        Log.i("TAG", "initSlider: " + image_urls.get(0));

        for (int i = 0; i < image_urls.size(); i++) {
            Log.i("TAG", "initSlider: " + image_urls.get(0));

            BaseSliderView mSliderType = new DefaultSliderView(activity);
            mSliderType.image(image_urls.get(i));
            // The loop counter changes, so a fixed copy is needed for the listener to capture; it
            // makes the slideshow open at the tapped image.
            int position = i;
            mSliderType.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Log.d("ContentValues", "onSliderClick: hellooooo");
                    Bundle bundle = new Bundle();
                    // The field list goes under "images" and the tapped index under "position". It
                    // is read at tap time, so the dialog gets the latest URLs.
                    bundle.putStringArrayList("images", imageUrls);
                    bundle.putInt("position", position);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });

            mSliderType.bundle(new Bundle());
            // Each slide's bundle holds its own URL under "extra".
            mSliderType.getBundle()
                    .putString("extra", image_urls.get(i));
            mDemoSlider.addSlider(mSliderType);
        }
        // Indicator, animation and the 4000 duration are set after all slides have been added.
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
