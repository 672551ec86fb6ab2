/*
 * Shows a description in a WebView above a grid of members, both loaded from the club's web
 * endpoint. onCreateView binds the views, sets the MainActivity toolbar and the grid, then either
 * starts loadFounderMembers or, when offline, shows the offline layout. The response body is
 * stripped of markup, trimmed, cached under FOUNDERMEMBERSDATA and parsed with Gson. A status of
 * "true" goes to setData, which fills the WebView and the adapter; any other status shows the
 * no-data text. Back opens AboutClubFragment, and retry swaps in a new copy of this fragment.
 */
package com.fentalin.phoenixclub.view.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.ItemDecorationColumns;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.Utils.Utility;
import com.fentalin.phoenixclub.adapter.ManagementAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import org.jetbrains.annotations.Nullable;

public class PastLuminariesFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    /**
     * Stored in onAttach so the network callbacks have a Context for Singleton reads and writes.
     */
    private Context context;
    @BindView(R.id.founderMembersDiscription)
    WebView founderMembersDiscription;
    @BindView(R.id.recyclerViewFounderMembers)
    RecyclerView recyclerViewFounderMembers;
    @BindView(R.id.founderMembersDataLayout)
    RelativeLayout founderMembersDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.tag_affilations)
    TextView tagPastLuminaries;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_past_lumnaries_fragment, container, false);
        // Binding must come before setRecyclerView and the visibility calls below, which read the
        // @BindView fields; until then those fields are null.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()) {
            loadFounderMembers(true);
        } else {
            founderMembersDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void setRecyclerView() {
        // The grid's span count comes from Utility, while the spacing decoration takes its column
        // count from the photo_list_preview_columns resource rather than from spanCount.
        int spanCount = Utility.calculateNoOfColumns(getActivity());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerViewFounderMembers.setLayoutManager(mLayoutManager);
        recyclerViewFounderMembers.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), getResources().getInteger(R.integer.photo_list_preview_columns)));
        // Stops the RecyclerView from taking part in nested scrolling with a parent.
        recyclerViewFounderMembers.setNestedScrollingEnabled(false);
    }

    /**
     * set values to toolbar
     */
    private void setToolbar() {
        // The logout button shows only when the stored MEMBERLOGINKEY value is exactly "1"; equals
        // is called on the returned value, so getValue must not return null here.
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

    private void showSnackAlert(@NonNull View view, @NonNull String error) {
        // The snackbar attaches to the activity's content root and is restyled to a red
        // background, with its snackbar_text view in white.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * @param isShow flag for show loader
     *               get  data from api endpoint
     */
    void loadFounderMembers(boolean isShow) {
        // onCreateView passes true, so the first load shows the loader; hideProgress runs in both
        // callbacks.
        if (isShow)
            showProgress();
        Log.d("abouturl", "https://api.example/web/founder_member_infolist.php");
        Request<String> request = new StringRequest(Iconstant.WEB_API_URL + "founder_member_infolist.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment is detached, and getResources or
                        // the bound views would then fail, so a detached fragment ignores it.
                        if (!isAdded()) return;
                        Log.e("res", response);
                        // Markup around the JSON is dropped before parsing: a body
                        // "<p>{"status":"true"}</p>" becomes the JSON text plus trailing newlines,
                        // which trim removes.
                        String plain_text = Html.fromHtml(response).toString();
                        plain_text = plain_text.trim();
                        Log.e("plain_text", plain_text);
                        // The cache is written before parsing, so even a body that fails to parse
                        // replaces the earlier cached text that setData falls back to.
                        Singleton.getinstance().saveValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name(), plain_text);
                        Gson gson = new Gson();
                        try {
                            BoardAndManagementResponse mapperResponse = gson.fromJson(plain_text, BoardAndManagementResponse.class);
                            // Compared ignoring case, so "TRUE" also passes; otherwise the offline
                            // layout doubles as a no-data message, showing only its text.
                            if (mapperResponse.getStatus().equalsIgnoreCase("true")) {
                                setData(mapperResponse);
                            } else {
                                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                                founderMembersDataLayout.setVisibility(View.GONE);
                                noDataText.setVisibility(View.VISIBLE);
                                noInternetImage.setVisibility(View.GONE);
                                retryBtn.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A body that isn't the page's JSON, or has no status, leaves the page
                            // as it was.
                            e.printStackTrace();
                        }
                        // Runs after either branch, or a failed parse, so the loader closes in
                        // every outcome.
                        hideProgress();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detached-fragment guard; on a network error or timeout the loader closes
                // and a red snackbar reports the internet error.
                if (!isAdded()) return;
                hideProgress();
                showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));

            }
        });
        // 5000 ms timeout with one retry; with multiplier 1.0 the retry's timeout grows by 5000 ×
        // 1.0 to 10000 ms, so at most two attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Queued on the app-wide Volley queue, which delivers both callbacks on the main thread.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * @param mapperResponse set data to recyclerview and show in adapter
     */
    private void setData(BoardAndManagementResponse mapperResponse) {
        Log.i("TAG", "BoardAndManagementResponse: " + mapperResponse.getStatus());

        try {
            Log.e("mresponse", mapperResponse.toString());
            // Coming from loadFounderMembers this is always true; the else branch falls back to
            // the cached body under FOUNDERMEMBERSDATA, parsing it and passing it back into
            // setData.
            if (mapperResponse.getStatus().equalsIgnoreCase("true")) {
                final String mimeType = "text/html; charset=utf-8";
                final String encoding = "UTF-8";
                // getData is HTML; it is re-serialised through fromHtml and toHtml and wrapped in
                // a body with justified white text so it reads on the transparent WebView.
                String text = "<html><body style=text-align:justify;color:white>"
                        + Html.toHtml(Html.fromHtml(mapperResponse.getData()))
                        + "</body></html>";
                founderMembersDiscription.setBackgroundColor(Color.TRANSPARENT);
                founderMembersDiscription.getSettings().setJavaScriptEnabled(true);
                founderMembersDiscription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                // Loaded with no base URL and no history URL, using the UTF-8 HTML mime type
                // above.
                founderMembersDiscription.loadDataWithBaseURL(null, text, mimeType, encoding, null);

                // Each entry of getMembers becomes an item of the grid set up in setRecyclerView.
                ManagementAdapter adapter = new ManagementAdapter(getActivity(), mapperResponse.getMembers());
                recyclerViewFounderMembers.setAdapter(adapter);
            } else {
                String responseData = Singleton.getinstance().getValue(context, Singleton.Keys.FOUNDERMEMBERSDATA.name());
                if (TextUtils.isEmpty(responseData)) {
                    showSnackAlert(recyclerViewFounderMembers, getResources().getString(R.string.dialog_message_internet_err));
                } else {
                    Gson gson = new Gson();
                    BoardAndManagementResponse mapperResponses = gson.fromJson(responseData, BoardAndManagementResponse.class);
                    setData(mapperResponses);
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "setData: " + e);
            e.printStackTrace();
        }

    }

    /**
     * unbinding views here
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The current fragment in container_main is replaced by a new AboutClubFragment rather
        // than popped from the back stack.
        AboutClubFragment fragment = new AboutClubFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // A new instance reruns onCreateView, so the connectivity check and the loader run again
        // instead of calling loadFounderMembers directly.
        PastLuminariesFragment fragment = new PastLuminariesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }
}
