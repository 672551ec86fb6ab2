/*
 * Shows a two-column grid of facility tiles. The names come from the facilitiesItemNameArray
 * resource and the icons from the fixed list above. Both lists go to FacilitiesAdapter together
 * with the activity's fragment manager, which the adapter uses to switch pages. Names and icons
 * are paired by position, so adding a facility means extending both lists in the same order.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.adapter.FacilitiesAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

/**
 * Grid of the club's facilities; FacilitiesAdapter opens the page of the tapped one.
 */
public class FacilitiesFragment extends BaseFragment implements OnBackPressedListener {

    // Same order as facilitiesItemNameArray, which FacilitiesAdapter routes by position.
    private final ArrayList<Integer> facilityIcons = new ArrayList<>(Arrays.asList(R.drawable.gymnasium_icon,
            R.drawable.childrens_corner_icon, R.drawable.club_bar_icon, R.drawable.pleasure_garden_icon));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_facilities_fragment, container, false);
        showClubToolbar();
        ArrayList<String> facilityNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.facilitiesItemNameArray)));
        RecyclerView recyclerViewFacilities = view.findViewById(R.id.recyclerViewFacilities);
        // The column count is fixed at two, whereas the gallery sizes its column count to the
        // screen.
        recyclerViewFacilities.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewFacilities.setAdapter(new FacilitiesAdapter(getActivity(), facilityNames, facilityIcons,
                getActivity().getSupportFragmentManager()));
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with HomeFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new HomeFragment()).commit();
    }
}
