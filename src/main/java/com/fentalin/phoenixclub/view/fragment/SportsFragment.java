/*
 * Shows the club's sports page, with an image slider on top and a list below, both filled from one
 * JSON response fetched with Volley. onCreateView binds the views, sets the toolbar icons,
 * configures the slider and list, and then either starts the request or shows the offline layout.
 * A successful response goes to setData, which passes the image URLs to setSliderImages and the
 * whole response to SportsAdapter. The slider cycles from onResume until onStop. Back and retry
 * both replace the main container with a new fragment.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fentalin.phoenixclub.adapter.SportsAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.sports.SportsResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SportsFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.recyclerViewSports)
    RecyclerView recyclerViewSports;
    @BindView(R.id.sportsDataLayout)
    LinearLayout sportsDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    Context hostContext;
    /**
     * Cleaned slider URLs, also handed whole to the slideshow dialog. It stays null until a
     * response with at least one image arrives.
     */
    public ArrayList<String> images;
    SliderLayout sliderLayout;
    /**
     * The activity's support fragment manager. setRecyclerView stores it and SportsAdapter
     * receives it, so it must be set before setData runs.
     */
    FragmentManager fragmentManager;
    Unbinder unbinder;
    View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sports_fragment, container, false);
        // Binding has to come before setToolbar and the setup calls below, because they use the
        // bound fields. onDestroyView releases the Unbinder.
        unbinder = ButterKnife.bind(this, view);
        rootView=view;
        sliderLayout = view.findViewById(R.id.slider_sports);
        setToolbar();
        // Sets the transition, indicator and timing once, before any slides are added.
        setSliderProperty();
        // Must run before loadSports, because setData reads the fragmentManager that this call
        // stores.
        setRecyclerView();
        // When offline at creation no request is sent. Only the retry path, which recreates the
        // fragment, tries again.
        if (ConnectivityReceiverNew.isConnected()) {
            loadSports(true);
        } else {
            sportsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * The adapter takes the full response rather than a list, along with the stored fragment
     * manager.
     */
    private void setData(SportsResponse completeResponse) {

        Log.i("TAG", "setData: "+completeResponse.getData().getSportImages());
        setSliderImages(completeResponse.getData().getSportImages());

        SportsAdapter sportsAdapter = new SportsAdapter(getActivity(), completeResponse, fragmentManager);
        // unbind in onDestroyView nulls this field, so the adapter is attached only while the view
        // is still bound.
        if (recyclerViewSports != null) {
            recyclerViewSports.setAdapter(sportsAdapter);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewSports.setLayoutManager(manager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider));
        recyclerViewSports.addItemDecoration(itemDecor);
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    private void setSliderImages(List<String> sportImages) {
        String str;
        // An empty list leaves images unchanged. If images is still null, no slides are added.
        if (sportImages.size() > 0) {
            images = new ArrayList<>();
            Log.i("TAG", "setSliderImages: " + sportImages.size());
            for (int i = 0; i < sportImages.size(); i++) {
                // strip quotes and backslashes, and encode spaces for the URL
                str = sportImages.get(i).replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                // For example, an entry holding "img\/a b.jpg" with its quotes becomes
                // img/a%20b.jpg, so escape leftovers from the JSON string don't end up in the URL.
                images.add(str);
            }
        }
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Copied into a final local so each slide's listener opens the slideshow at its
                // own index, not the loop's last value.
                final int position = i;
                BaseSliderView sliderView = new DefaultSliderView(getContext());
                sliderView.image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Log.d("TAG", "onSliderClick: hellooooo");
                                Bundle bundle = new Bundle();
                                // The dialog gets the whole list plus the tapped index, under the
                                // keys "images" and "position".
                                bundle.putStringArrayList("images", images);
                                bundle.putInt("position", position);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }
                        });

                sliderView.bundle(new Bundle());
                if(sliderLayout!=null)
                sliderLayout.addSlider(sliderView);
            }
        }
    }

    private void setSliderProperty() {
        sliderLayout.removeAllSliders();
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Sets the auto-cycle interval to 4000. Cycling itself starts in onResume.
        sliderLayout.setDuration(4000);
    }

    private void setToolbar() {
        // A stored login flag of "1" shows the logout action, and any other value hides it. The
        // toolbar views belong to MainActivity's single instance.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        }
        // The rest of the toolbar is fixed for this page: notice board and notification list
        // shown, title and calendar hidden.
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    private void showSnackAlert(@NonNull View root, @NonNull String message) {

        // Anchored to the activity's content view and styled with a red background and white text
        // to mark an error.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        ViewGroup group = (ViewGroup) snackbar.getView();
        group.setBackgroundColor(Color.RED);

        TextView mTextView = group.findViewById(R.id.snackbar_text);
        mTextView.setTextColor(Color.WHITE);

        snackbar.show();
    }


    /**
     * progress decides whether showProgress is called. Every callback that runs while the fragment
     * is attached calls hideProgress, whichever way it was started.
     */
    void loadSports(boolean progress) {
        if (progress)
            showProgress();

        String url = Iconstant.APP_ADMIN_URL + "get_sports.php";
        Log.d("abouturl", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment is detached, when getActivity
                        // and getResources would no longer work, so late replies are dropped.
                        if (!isAdded()) return;
                        hideProgress();
                        // Html.fromHtml removes markup and unescapes entities around the body, so
                        // for example &quot; turns back into a quote before Gson parses it.
                        String newResponse = Html.fromHtml(response).toString().trim();
                        try {
                            SportsResponse sportsResponse = new Gson().fromJson(newResponse, SportsResponse.class);
                            // Status is a string compared with "true" ignoring case. Any other
                            // value shows the offline panel in its no-data form: text only, with
                            // the image and retry button hidden.
                            if (sportsResponse.getStatus().equalsIgnoreCase("true")) {
                                setData(sportsResponse);
                            } else {
                                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                                sportsDataLayout.setVisibility(View.GONE);
                                noDataText.setVisibility(View.VISIBLE);
                                noInternetImage.setVisibility(View.GONE);
                                retryBtn.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A body that isn't the list's JSON, or has no status or data, leaves
                            // the page as it was.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        hideProgress();
                        // Network failures and timeouts end here after the retries. The current
                        // layout stays as it is and a red snackbar appears.
                        showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
                    }

                });
        // Each attempt waits 5000 ms. A backoff multiplier of 1.0 keeps that timeout the same for
        // every one of Volley's default retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    @Override
    public void onBackPressed() {
        // Back replaces the main container with a new HomeFragment, with no back stack entry,
        // whatever page led here.
        HomeFragment homeFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the retry listener. A second call throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cycling starts on every resume and stops in onStop, so the slider is idle while the page
        // is stopped.
        sliderLayout.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        sliderLayout.stopAutoCycle();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Replaces this page with a fresh instance, so onCreateView reruns the connectivity check
        // and, if online, the request.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new SportsFragment()).commit();
    }
}
