/*
 * Hosts a two-tab pager for news and events. Both tabs are shown by NewsEventsFragment and told
 * apart only by their "position" argument. onCreateView binds the views, builds the adapter on the
 * child fragment manager, adds both pages, and then links the TabLayout to the pager. The page
 * opened first comes from a shared selectTab value, and back always returns to a new home page.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.TabNewsEventsAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import org.jetbrains.annotations.Nullable;

public class TabNewsEventsFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    TabNewsEventsAdapter pagerAdapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tab_news_events_fragment, container, false);
         unbinder = ButterKnife.bind(this, view);
        // The child fragment manager makes the tab pages belong to this fragment, so they go away
        // with it instead of staying in the activity.
        pagerAdapter = new TabNewsEventsAdapter(getChildFragmentManager());
        setupViewPager(viewPager);
        // Linked only after setupViewPager has set the adapter, so the tabs are built from the two
        // pages just added.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Same as the sports page: a fresh HomeFragment replaces the main container, with no back
        // stack entry.
        HomeFragment homeFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, homeFragment).commit();
    }

    private void setupViewPager(ViewPager viewPager) {
        NewsEventsFragment newsFragment = new NewsEventsFragment();
        newsFragment.setArguments(tabArguments(0));
        pagerAdapter.addFrag(newsFragment, getResources().getString(R.string.news));
        NewsEventsFragment eventFragment = new NewsEventsFragment();
        eventFragment.setArguments(tabArguments(1));
        pagerAdapter.addFrag(eventFragment, getResources().getString(R.string.events));
        viewPager.setAdapter(pagerAdapter);
        // selectTab indexes pages in the order they were added, so 0 opens news and 1 opens
        // events.
        viewPager.setCurrentItem(Singleton.getinstance().selectTab);
    }

    // NewsEventsFragment reads its tab index from "position".
    private static Bundle tabArguments(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        return arguments;
    }
}
