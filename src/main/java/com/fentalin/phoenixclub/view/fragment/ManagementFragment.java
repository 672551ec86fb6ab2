/*
 * Shows the board and management page. loadManagement requests management.php through
 * AppController's Volley queue and parses the body with Gson into BoardAndManagementResponse.
 * setData then puts the HTML description into a WebView and the members into a ManagementAdapter
 * grid. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, after which
 * the fields are null, which is why both response handlers test recyclerViewBoardManagement.
 * Offline and unsuccessful responses switch to the noIntenetConnectedLayout panel, a network error
 * only shows a snackbar, and retry reloads by replacing the fragment with a new instance.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Iconstant;
import com.fentalin.phoenixclub.Utils.ItemDecorationColumns;
import com.fentalin.phoenixclub.Utils.Utility;
import com.fentalin.phoenixclub.adapter.ManagementAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.boardandmanagement.BoardAndManagementResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;

/**
 * Board and management: an HTML introduction and a grid of member cards.
 */
public class ManagementFragment extends BaseFragment implements OnBackPressedListener, Iconstant {

    @BindView(R.id.boardManagementDescription)
    WebView boardManagementDescription;
    @BindView(R.id.recyclerViewBoardManagement)
    RecyclerView recyclerViewBoardManagement;
    @BindView(R.id.boardandManageDataLayout)
    LinearLayout boardandManageDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.header_cover_image)
    TextView headerCoverImage;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_management_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        showClubToolbar();
        recyclerViewBoardManagement.setLayoutManager(new GridLayoutManager(getActivity(), Utility.calculateNoOfColumns(getActivity())));
        recyclerViewBoardManagement.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing),
                getResources().getInteger(R.integer.photo_list_preview_columns)));
        // Nested scrolling is turned off, so the grid does not scroll on its own inside its
        // parent.
        recyclerViewBoardManagement.setNestedScrollingEnabled(false);
        if (ConnectivityReceiverNew.isConnected()) {
            loadManagement();
        } else {
            // When offline, no request is made and the no-internet panel replaces the data layout.
            boardandManageDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    void loadManagement() {
        showProgress();
        // WEB_API_URL comes from the Iconstant interface that this class implements.
        StringRequest request = new StringRequest(WEB_API_URL + "management.php", response -> {
            hideProgress();
            // The response can arrive after onDestroyView has unbound the views; a null field
            // means there is nothing left to update.
            if (recyclerViewBoardManagement == null) {
                return;
            }
            BoardAndManagementResponse managementResponse = null;
            try {
                // The body first goes through Html.fromHtml, which turns entities and tags into
                // plain text before Gson parses it. A parse failure leaves managementResponse null
                // and falls into the no-data branch.
                managementResponse = new Gson().fromJson(Html.fromHtml(response).toString().trim(), BoardAndManagementResponse.class);
            } catch (RuntimeException ignored) {
            }
            // Only a status equal to "true", in any letter case, counts as success. For example,
            // "TRUE" passes, while "false" or a missing status shows the no-data text with the
            // image and retry button hidden.
            if (managementResponse != null && "true".equalsIgnoreCase(managementResponse.getStatus())) {
                setData(managementResponse);
            } else {
                noIntenetConnectedLayout.setVisibility(View.VISIBLE);
                boardandManageDataLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noInternetImage.setVisibility(View.GONE);
                retryBtn.setVisibility(View.GONE);
            }
        }, error -> {
            // A network error leaves the current layout as it is and only shows a snackbar, and
            // only if the view still exists.
            hideProgress();
            if (recyclerViewBoardManagement != null) {
                showSnackAlert(getResources().getString(R.string.dialog_message_internet_err));
            }
        });
        // A 5000 ms timeout with one retry and backoff multiplier 1.0. Volley grows the timeout by
        // itself times the multiplier, so the retry waits 5000 + 5000 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void setData(BoardAndManagementResponse response) {
        // The description is round-tripped through fromHtml and toHtml, which rewrites it as the
        // HTML that Android's Html class emits. A null description gives an empty body.
        String html = response.getData() == null ? "" : Html.toHtml(Html.fromHtml(response.getData()));
        boardManagementDescription.setBackgroundColor(Color.TRANSPARENT);
        boardManagementDescription.getSettings().setJavaScriptEnabled(true);
        // The inline body style justifies the text in white, so it shows over the transparent
        // background set above.
        boardManagementDescription.loadDataWithBaseURL(null, "<html><body style=text-align:justify;color:white>" + html + "</body></html>",
                "text/html; charset=utf-8", "UTF-8", null);
        // Without a member list no adapter is set, and the grid stays empty.
        if (response.getMembers() != null) {
            recyclerViewBoardManagement.setAdapter(new ManagementAdapter(getActivity(), response.getMembers()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with AboutClubFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AboutClubFragment()).commit();
    }

    /**
     * Retry swaps in a new ManagementFragment, so onCreateView runs again, rechecks connectivity
     * and reloads.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new ManagementFragment()).commit();
    }
}
