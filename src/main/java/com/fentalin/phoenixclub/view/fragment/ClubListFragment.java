/*
 * Lists the clubs for the city given in the citycode argument. onCreateView binds the layout and
 * sets a vertical list, and only when arguments exist does it ask a presenter for the clubs,
 * provided the device is online. The presenter calls back setClubList, which keeps the items and
 * attaches an adapter, or onFailure, which shows a no-data state. The adapter reports phone and
 * email taps by position: a phone tap places a call once CALL_PHONE is granted, and an email tap
 * opens a compose screen addressed to that club.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.ClubListAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.affilations.ClubListDataItem;
import com.fentalin.phoenixclub.presenter.ClubListPresenter;
import com.fentalin.phoenixclub.presenter.ClubListPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.ClubListView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ClubListFragment extends BaseFragment implements ClubListView, OnBackPressedListener, ClubListAdapter.OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerViewClubList)
    RecyclerView recyclerViewClubList;

    ClubListPresenter presenter;
    String cityCode;
    @BindView(R.id.clubListDataLayout)
    RelativeLayout clubListDataLayout;
    @BindView(R.id.hederText)
    TextView hederText;
    @BindView(R.id.clubListLayout)
    RelativeLayout clubListLayout;

    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;

    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Lets phone and email taps look up an item by position. It is null until setClubList runs.
     */
    private List<ClubListDataItem> clubListDataItems;
    ViewGroup contentView;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    /**
     * Request code that ties a permission result back to the pending call.
     */
    private static final int REQUEST_PHONE_CALL = 115;
    /**
     * Number of the last tapped club. It is kept across the permission dialog so the result
     * handler can dial it.
     */
    String mobileNumber;

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and reattaching the same instance recreates its view, which rereads the
            // arguments and repeats the request.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    private void getClubList() {
        // A new presenter is created on each load and given this fragment as the view it reports
        // to.
        presenter = new ClubListPresenterImpl(getActivity(), this);
        if (ConnectivityReceiverNew.isConnected()) {
            presenter.getClubList(cityCode);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), contentView, getString(R.string.dialog_message_no_internet));
            clubListDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setClubList(List<ClubListDataItem> clubListDataItems) {
        // Stores the list for the tap handlers and builds a fresh adapter on it, replacing any
        // earlier adapter.
        this.clubListDataItems = clubListDataItems;
        ClubListAdapter clubListAdapter = new ClubListAdapter(getActivity(), clubListDataItems, this);
        recyclerViewClubList.setAdapter(clubListAdapter);
    }

    @Override
    public void onFailure(String s) {
        // Shows "No data found" in place of the list, with the retry button and image hidden.
        clubListDataLayout.setVisibility(View.GONE);
        noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText("No data found");
        retryBtn.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager mManager = new LinearLayoutManager(getActivity());
        recyclerViewClubList.setLayoutManager(mManager);
    }

    private void setToolbar() {
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_clublist_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity's root content view, used as the snackbar anchor when offline.
        contentView = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        // Without arguments no city code is set and nothing is loaded, so the list stays empty.
        if (getArguments() != null) {
            cityCode = getArguments().getString("citycode");
            getClubList();
        }
        return view;
    }


    @Override
    public void onPhoneNumberClick(int position) {
        mobileNumber = clubListDataItems.get(position).getMobileNo();
        // Without CALL_PHONE the number is stored and a permission request is sent. The call is
        // then made in onRequestPermissionsResult if the user grants it.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_PHONE_CALL);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only a grant for this request code starts the call. A denial or an empty result does
        // nothing.
        if (requestCode == REQUEST_PHONE_CALL && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE_CALL);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AffilationsFragment()).commit();
    }

    /**
     * Builds a mailto SENDTO intent with the recipients, subject and body. Among the matching
     * activities it pins the last one whose package name ends in .gm or whose class name contains
     * gmail. With no match, the system chooses the handler.
     */
    public void feedbackToGmail(String[] address, String subject, String body) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, address);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // setType clears the data URI, so mailto has to be set again after it.
        emailIntent.setData(Uri.parse("mailto:"));
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // Prefer the Gmail app; the last match wins
        for (final ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

        startActivity(emailIntent);
    }

    @Override
    public void onEmailClick(int position) {
        // Addresses the mail to the tapped club, with an empty subject and body.
        String[] recipients = {clubListDataItems.get(position).getEmailID()};
        feedbackToGmail(recipients, "", "");
    }


}
