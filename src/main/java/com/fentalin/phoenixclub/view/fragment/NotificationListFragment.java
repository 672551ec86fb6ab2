/*
 * Lists the signed-in user's notifications. onCreateView binds the views, sets the toolbar and
 * reads the phone and user id from the private "notdel" preferences. It then creates the
 * presenter, gives the RecyclerView a vertical linear layout and requests data. Offline, it shows
 * the no-internet layout with a red snackbar. Otherwise it asks the presenter for the user's list,
 * and the presenter hands the result back through setNotificationList. Retry refreshes the
 * activity badge and replaces this fragment with a new instance, which runs the whole sequence
 * again. Back navigation goes to HomeFragment.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.NotificationListAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;
import com.fentalin.phoenixclub.presenter.NotificationListPresenter;
import com.fentalin.phoenixclub.presenter.NotificationListPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.NotificationListView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class NotificationListFragment extends BaseFragment implements OnBackPressedListener, NotificationListView {


    @BindView(R.id.recyclerViewNotificationList)
    RecyclerView recyclerViewNotificationList;
    Unbinder unbinder;
    @BindView(R.id.notificationsDataLayout)
    RelativeLayout notificationsDataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    NotificationListPresenter presenter;

    /**
     * Preferences file "notdel", read once per view creation for the stored phone and user id.
     */
    private SharedPreferences notDeletedPreferences;
    String phone, userId;
    private NotificationListAdapter notificationAdapter;

    private long mLastClickTime = 0;


    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new HomeFragment())
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_notification_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);

        setToolbar();
        notDeletedPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
        phone = notDeletedPreferences.getString("phn", "");
        // Both values default to an empty string when absent, and the user id is passed to the
        // presenter unchanged.
        userId = notDeletedPreferences.getString("user_id", "");
        Log.i("TAG", "onCreateView: " + phone);
        Log.i("TAG", "onCreateView: " + userId);
        presenter = new NotificationListPresenterImpl(getActivity(), this);
        setRecyclerView();
        getNotifications();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNotificationList.setLayoutManager(mLayoutManager);
    }


    private void getNotifications() {
        // Connectivity is checked once per view creation; the screen only changes afterwards if
        // the user retries.
        if (!ConnectivityReceiverNew.isConnected()) {
            // The snackbar is anchored on the activity's content root, not on this fragment's
            // view.
            showSnackAlert(getActivity().findViewById(android.R.id.content), getString(R.string.dialog_message_no_internet));

            // The same no-internet layout is reused by setNotificationList for an empty result,
            // with different children visible.
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        } else {
            presenter.getNotificationList(userId);
        }
    }

    private void setToolbar() {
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

    /**
     * Styles the snackbar red with white text by reaching its message view through the Material
     * snackbar_text id.
     */
    private void showSnackAlert(@NonNull View view, @NonNull String message) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        snackbar.show();
    }

    /**
     * Rebuilding the fragment, rather than calling getNotifications directly, re-reads preferences
     * and re-checks connectivity with fresh views.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
      MainActivity.getInstance().getNotificationBadgeCount();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_main, new NotificationListFragment())
                .commit();

    }

    @Override
    public void setNotificationList(List<NotificationListData> body) {

        // An empty list shows only the no-data text, and the retry button and image are hidden
        // because retrying would not help. A non-empty list gets a new adapter on each call.
        if (body.size() > 0) {
            Log.i("TAG", "setNotificationList: " + body.get(0).getSentOn());

            NotificationListAdapter adapter = new NotificationListAdapter(getActivity(), body);
            recyclerViewNotificationList.setAdapter(adapter);
        } else {
            notificationsDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

            noDataText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);

        }

    }
}
