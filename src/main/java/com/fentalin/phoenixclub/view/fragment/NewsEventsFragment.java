/*
 * Shows either the news or the events tab of a club feed, chosen by the "position" argument. When
 * the device is online, onCreateView downloads the whole feed as JSON. setData then splits the
 * entries into newsItems and eventItems by their type and puts the list for this tab into the
 * RecyclerView. When the device is offline, when the status isn't "true", or when the chosen list
 * is empty, the data layout gives way to the message layout. The retry button rebuilds the whole
 * tab container.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.adapter.NewsEventsAdapter;
import com.fentalin.phoenixclub.model.newsevents.NewsEventsData;
import com.fentalin.phoenixclub.model.newsevents.NewsEventsResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;

public class NewsEventsFragment extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView and unbind clears them in onDestroyView, so a
     * response that arrives after the view is gone finds them null.
     */
    @BindView(R.id.recyclerViewNoticeBoard)
    RecyclerView recyclerViewNoticeBoard;
    @BindView(R.id.noticeBoardDataLayout)
    RelativeLayout noticeBoardDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    Context context;
    Unbinder binding;

    /**
     * The dialog is created in onCreateView, so it is null until then; the two helpers below check
     * for that.
     */
    private ProgressDialog progressDialog;
    ArrayList<NewsEventsData> newsItems;
    ArrayList<NewsEventsData> eventItems;

    // 0 shows news, anything else shows events
    int position = 0;


    private void hideProgressD() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgressD() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_noticeboard_fragment, container, false);
        binding = ButterKnife.bind(this, view);
        setRecyclerView();

        // Both lists are created before any request is queued, so setData can always clear and
        // fill them.
        newsItems = new ArrayList<>();
        eventItems = new ArrayList<>();

        // If there are no arguments, position stays 0 and the tab shows news.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        // The dialog must exist before fetchNews runs, because showProgressD does nothing while it
        // is null.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // Both branches fetch the same feed, and the boolean only decides whether the loading
        // dialog appears. So only the news tab shows it, and setData later picks the list by
        // position.
        if (ConnectivityReceiverNew.isConnected()) {
            if (position == 0) {
                fetchNews(true);
            } else {
                fetchNews(false);
            }
        } else {
            // When offline, no request is sent; the data layout is hidden and the no-internet
            // layout is shown instead.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));

            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views; calling unbind a second time on the same binding throws.
        binding.unbind();
    }

    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(linearLayoutManager);
    }

    private void setData(NewsEventsResponse newsEventsResponse) {
        try {
            String status = newsEventsResponse.getStatus();
            Log.d("status", status);
            // The status must be exactly the string "true" (case matters). Any other value shows
            // the no-data message.
            if (status.equals("true")) {

                // The lists are cleared first so that a repeated response replaces the earlier
                // entries rather than adding to them.
                newsItems.clear();
                eventItems.clear();

                for (int i = 0; i < newsEventsResponse.getData().size(); i++) {

                    // Entries are sorted by type, ignoring case. For example, types [news, event,
                    // NEWS] give two news items and one event item. Any type other than "news"
                    // goes to events. Each entry is copied into a new object with only type,
                    // description, image and name.
                    if (newsEventsResponse.getData().get(i).getType().equalsIgnoreCase("news")) {
                        NewsEventsData newsEventsData = new NewsEventsData();
                        newsEventsData.setType(newsEventsResponse.getData().get(i).getType());
                        newsEventsData.setDescription(newsEventsResponse.getData().get(i).getDescription());
                        newsEventsData.setImage(newsEventsResponse.getData().get(i).getImage());
                        newsEventsData.setName(newsEventsResponse.getData().get(i).getName());

                        newsItems.add(newsEventsData);
                    } else {
                        NewsEventsData newsEventsData = new NewsEventsData();
                        newsEventsData.setType(newsEventsResponse.getData().get(i).getType());
                        newsEventsData.setDescription(newsEventsResponse.getData().get(i).getDescription());
                        newsEventsData.setImage(newsEventsResponse.getData().get(i).getImage());
                        newsEventsData.setName(newsEventsResponse.getData().get(i).getName());

                        eventItems.add(newsEventsData);
                    }

                }


                // This null check skips the list update once the views are unbound.
                if (recyclerViewNoticeBoard != null) {

                    if (position == 0) {
                        // An empty list reuses the no-internet layout as a no-data message: the
                        // text is shown and the image and retry button are hidden.
                        if (newsItems.size() == 0) {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            noticeBoardDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        } else {
                            recyclerViewNoticeBoard.setAdapter(new NewsEventsAdapter(getActivity(), newsItems));
                        }
                    } else {
                        if (eventItems.size() == 0) {
                            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                            noticeBoardDataLayout.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                            noInternetImage.setVisibility(View.GONE);
                            retryBtn.setVisibility(View.GONE);
                        } else {
                            recyclerViewNoticeBoard.setAdapter(new NewsEventsAdapter(getActivity(), eventItems));
                        }
                    }


                }

            } else {
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                noticeBoardDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    void fetchNews(boolean isLoaderNeed) {

        if (isLoaderNeed) {
            showProgressD();
            Log.d("Loader", "Started");
        }

        // This is a GET for news.php on the shared API base URL. Volley runs both callbacks on the
        // main thread.
        final StringRequest stringRequest = new StringRequest(Iconstant.WEB_API_URL + "news.php", response -> {

            Log.e("res", response);
            // Html.fromHtml turns the body into plain text, removing any markup and decoding
            // entities, and trim removes surrounding whitespace before Gson parses it.
            String trim = Html.fromHtml(response).toString().trim();

            Gson gson = new Gson();
            try {
                NewsEventsResponse newsEventsResponse = gson.fromJson(trim, NewsEventsResponse.class);
                setData(newsEventsResponse);
            } catch (Exception e) {
                // A body that isn't the feed's JSON leaves the lists as they were.
                e.printStackTrace();
            }
            // The dialog is dismissed after parsing, whether or not parsing succeeded.
            hideProgressD();
            Log.d("Loader", "Finished");

        }, error -> {
            // On a failed request, the data and message layouts are left unchanged. Only the
            // snackbar appears, and only while the page is still added. The dialog, which
            // onDestroyView doesn't close, is dismissed either way.
            if (isAdded()) showSnackAlert(getActivity().findViewById(android.R.id.content), "Something went wrong! Please try again.");
            hideProgressD();
            Log.d("Loader", "Errr Finished");
        });

        // The request only starts once it is added to the app-wide queue from AppController.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * The snackbar is attached to the activity's content view, shown for the short duration, with
     * a red background and white text.
     */
    private void showSnackAlert(@NonNull View view, @NonNull String message) {
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackBar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackBar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry swaps container_main for a new tab container. The new container builds fresh tab
        // pages, and each page fetches again from its own onCreateView.
        TabNewsEventsFragment tabNewsEventsFragment = new TabNewsEventsFragment();
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_main, tabNewsEventsFragment)
                .commit();

    }
}
