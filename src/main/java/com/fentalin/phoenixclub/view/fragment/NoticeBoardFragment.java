/*
 * Shows the club's notice board as a list. onCreateView binds the views and, when the device is
 * online, downloads notification_board.php. The parsed response goes to setData, which either puts
 * the entries into the RecyclerView or shows the no-data message. The retry button replaces the
 * page with a new instance, which fetches again. A back press pops the back stack through the
 * "noticeBoard" entry.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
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
import com.fentalin.phoenixclub.adapter.NoticeBoardAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.noticeboard.NoticeBoardResponse;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class NoticeBoardFragment extends BaseFragment implements OnBackPressedListener {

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
    int position=0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_noticeboard_fragment, container, false);
        // Binding must come before setRecyclerView, which uses the bound RecyclerView.
        binding = ButterKnife.bind(this, view);
        setRecyclerView();
        if (ConnectivityReceiverNew.isConnected()) {
            fetchNoticeBoard(true);
        } else {
            // When offline, no request is sent; the data layout is hidden and the no-internet
            // layout is shown.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_no_internet));

            noticeBoardDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onBackPressed() {
        // POP_BACK_STACK_INCLUSIVE pops every entry above the one named "noticeBoard" and that
        // entry too.
        getActivity().getSupportFragmentManager().popBackStack("noticeBoard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeBoard.setLayoutManager(linearLayoutManager);
    }

    private void setData(NoticeBoardResponse noticeBoardResponse) {
        try {
            String status = noticeBoardResponse.getStatus();
            Log.d("status", status);
            // The status must be exactly "true". A successful response with an empty list still
            // gets an adapter, so the no-data message appears only for other status values.
            if (status.equals("true")) {
                if (recyclerViewNoticeBoard != null) {
                    Log.i("TAG", "NoticeBoardData: "+noticeBoardResponse.getData().size());
                    // The adapter receives the response's own list, cast to ArrayList, with no
                    // copy made.
                    recyclerViewNoticeBoard.setAdapter(new NoticeBoardAdapter(getActivity(), (ArrayList) noticeBoardResponse.getData()));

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

    void fetchNoticeBoard(boolean isLoaderNeed) {
        if (isLoaderNeed) {
            showProgress();
        }
        Log.d("TAG", "jsonNoticeBoard: "+"https://api.example/web/notification_board.php");
        // This is a GET through Volley, whose callbacks run on the main thread. The body has its
        // markup removed and is trimmed by Html.fromHtml before Gson parses it.
        final StringRequest stringRequest = new StringRequest(Iconstant.WEB_API_URL + "notification_board.php", response -> {

            Log.e("res", response);
            String trim = Html.fromHtml(response).toString().trim();

            Gson gson = new Gson();
            try {
                NoticeBoardResponse noticeBoardResponse = gson.fromJson(trim, NoticeBoardResponse.class);
                setData(noticeBoardResponse);
            } catch (Exception e) {
                // A body that isn't the board's JSON leaves the list as it was.
                e.printStackTrace();
            }
            // The loader is hidden after parsing, whether or not parsing succeeded.
            hideProgress();

        }, error -> {
            // Once the fragment is no longer added, the handler returns here, so neither the
            // snackbar nor hideProgress runs.
            if (!isAdded()) return;
            showSnackAlert(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.dialog_message_internet_err));
            hideProgress();
        });

        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void showSnackAlert(@NonNull View view, @NonNull String message) {
        // The snackbar is attached to the activity's content view, shown for the short duration,
        // with a red background and white text.
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackBar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackBar.show();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        // Retry replaces the page with a fresh instance, whose onCreateView checks the connection
        // and fetches again.
        NoticeBoardFragment noticeBoardFragment = new NoticeBoardFragment();
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_main, noticeBoardFragment)
                .commit();

    }
}
