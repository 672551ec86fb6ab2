/*
 * Shows a screen whose heading reads "Pay Now", reusing the affiliations layout, and sets which
 * MainActivity toolbar controls are visible when its view is created. onCreateView inflates the
 * layout, binds the heading through ButterKnife, adjusts the toolbar and then sets the text.
 * onDestroyView releases that binding. A back press swaps in MemberProfileFragment directly
 * instead of popping a back stack.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import org.jetbrains.annotations.Nullable;

public class PayNowFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.tag_affilations)
    TextView tagAffilations;
    String title = "";
    String subtitle = "";
    String label = "";
    String hint= "";
    boolean isLoaded = false;

    Unbinder unbinder;

    /**
     * Reaches the activity through MainActivity.getInstance(), so that instance must already
     * exist. Shows the notice board, both logout controls and the notification list, and hides the
     * calendar.
     */
    private void setToolbar(){
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A fresh MemberProfileFragment replaces this one without addToBackStack, so this screen
        // is not kept for a later back press.
        MemberProfileFragment mp = new MemberProfileFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, mp).commit();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_affilations_fragment, container, false);
        // Bind before setText below: tagAffilations stays null until ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, v);

        // This runs after binding but only touches activity views, so its position relative to
        // bind does not matter.
        setToolbar();

        tagAffilations.setText("Pay Now");
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears tagAffilations, and a second call throws, so it must run exactly once per
        // created view.
        unbinder.unbind();
    }

}
