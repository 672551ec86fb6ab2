/*
 * Shows the club's "about" screen: a two-column grid of items and a clickable header that opens
 * HistoryFragment. When its view is created, it binds its views with ButterKnife, adjusts the
 * shared toolbar views on MainActivity, and builds the grid adapter. The adapter gets the item
 * names from the aboutClubItemNameArray resource and the icon list held in this class. Back
 * navigation replaces the main container with HomeFragment. The Unbinder saved in onCreateView is
 * released in onDestroyView.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.AboutClubAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public class AboutClubFragment extends BaseFragment implements OnBackPressedListener {
    Unbinder unbinder;
    ArrayList<String> aboutItemNames;

    /**
     * Fixed order of four icons. It is passed to the adapter alongside the names read from
     * aboutClubItemNameArray.
     */
    ArrayList<Integer> aboutItemIcons = new ArrayList<>(Arrays.asList(R.drawable.management_icon,R.drawable.past_luminaries_icon,R.drawable.affiliations_icon,
            R.drawable.contact_us_icon));

    @BindView(R.id.aboutChandigarhClubClick)
    LinearLayout aboutChandigarhClubClick;

    @BindView(R.id.recyclerViewAboutClub)
    RecyclerView recyclerViewAboutClub;


    /**
     * The logout view is shown only when the stored MEMBERLOGINKEY value equals "1". The notice
     * board and notification views are always shown, and the title and calendar are always hidden.
     * MainActivity.getInstance() must already be set when this runs.
     */
    private void setToolbar(){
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
     * Replaces the container outright instead of popping the back stack. No addToBackStack is used
     * here, so going back is an explicit transaction to HomeFragment.
     */
    @Override
    public void onBackPressed() {
        HomeFragment homeFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_about_club_fragment, container, false);
        // Must come before setToolbar and the RecyclerView setup, because the @BindView fields
        // stay null until this call.
        unbinder = ButterKnife.bind(this, view);

        setToolbar();

        // Loaded here rather than in a field initializer, because getResources() needs the
        // fragment to be attached to its host.
        aboutItemNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.aboutClubItemNameArray)));

        // Span count 2, so items fill rows left to right, two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewAboutClub.setLayoutManager(layoutManager);
        // This is the activity's fragment manager, the same one used for the container_main
        // replacements in this class.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        AboutClubAdapter aboutClubAdapter = new AboutClubAdapter(getActivity(),fragmentManager,aboutItemNames,aboutItemIcons);
        recyclerViewAboutClub.setAdapter(aboutClubAdapter);

        return view;
    }

    /**
     * Drops the view references once the view is gone. The binding's unbind throws if it is called
     * a second time, so it must run exactly once per bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Wired up by AboutClubFragment_ViewBinding through a debouncing click listener on the
     * aboutChandigarhClubClick layout.
     */
    @OnClick(R.id.aboutChandigarhClubClick)
    public void onViewClicked() {
        HistoryFragment historyFragment = new HistoryFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, historyFragment).commit();
    }
}
