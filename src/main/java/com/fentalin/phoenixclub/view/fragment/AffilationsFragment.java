/*
 * Drives a three-level country, state and city picker whose final choice opens a club list.
 * onCreateView asks the presenter for countries, and the presenter answers through setCountryList,
 * setStateList and setCityList, each of which fills one spinner and installs its selection
 * listener. Picking a country requests its states, and picking a state requests its cities, so
 * each lower level is enabled only after the level above it has been chosen. The chosen names and
 * codes are kept in this fragment's fields, and the button passes cityCode to ClubListFragment.
 * Selection counters shared through Singleton decide which listener callbacks are acted on.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.affilations.AffilationsDataItem;
import com.fentalin.phoenixclub.presenter.AffilationsPresenter;
import com.fentalin.phoenixclub.presenter.AffilationsPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.AffilationsView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AffilationsFragment extends BaseFragment implements OnBackPressedListener, AffilationsView {

    @BindView(R.id.spinnerCountary)
    MaterialSpinner spinnerCountary;
    @BindView(R.id.spinnerState)
    MaterialSpinner spinnerState;
    @BindView(R.id.spinnerCity)
    MaterialSpinner spinnerCity;
    @BindView(R.id.findaffilatedClub_btn)
    TextView findaffilatedClubBtn;
    /**
     * Shared by all three spinners; each setAll*Spinner call overwrites it, so it refers only to
     * the most recently filled spinner.
     */
    private ArrayAdapter<String> adapter;
    ViewGroup contentView;
    /**
     * Each code is taken from the AffilationsDataItem at the picked position. cityCode is null
     * until a state or city list arrives, and empty after that until a city is picked.
     */
    String cityCode, cityName, stateCode, stateName, countryCode, countryName;
    Unbinder unbinder;
    AffilationsPresenter presenter;

    @Override
    public void onBackPressed() {
        // Replaces the main container instead of popping the back stack, so back from here leads
        // to AboutClubFragment however this screen was reached.
        Fragment aboutClubFragment = new AboutClubFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_main, aboutClubFragment);
        fragmentTransaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_affilations_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity's root content view anchors the no-internet snack alert shown by the
        // request methods below.
        contentView = getActivity().findViewById(android.R.id.content);

       setToolbar();

        // The presenter must exist before getCountryList, which calls it. It reports back through
        // this fragment's AffilationsView methods.
        presenter = new AffilationsPresenterImpl(getActivity(), this);
        getCountryList();

        String[] items = new String[]{"Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(adapter);
        spinnerCity.setAdapter(adapter);

        // Both lower levels stay disabled until their lists arrive; setStateList and
        // setAllCitySpinner enable them.
        spinnerCity.setEnabled(false);
        spinnerState.setEnabled(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. As AffilationsFragment_ViewBinding shows, a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    private void setAllCitySpinner(List<AffilationsDataItem> body) {

        spinnerCity.setVisibility(View.VISIBLE);
        spinnerCity.setEnabled(true);

        // Labels are copied in body order, so a spinner position is also the index of its item in
        // body.
        List<String> citynameList = new ArrayList<String>();
        for (int i = 0; i < body.size(); i++) {
            citynameList.add(body.get(i).getDesc());
        }

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, citynameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(adapter);
        spinnerCity.setPaddingSafe(0, 0, 0, 0);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().citycheck);
                // A Spinner calls onItemSelected once when its adapter is first laid out, without
                // any user action. The counter lives in Singleton and is not reset anywhere in
                // this class, so only the first callback it ever counts is ignored. For example, a
                // count of 0 becomes 1 and nothing happens; later calls raise it to 2, 3 and so
                // on, and those are acted on.
                Singleton.getinstance().citycheck = Singleton.getinstance().citycheck + 1;

                if (Singleton.getinstance().citycheck > 1) {
                    Log.i("TAG", "onItemSelected1: " + spinnerState.getSelectedItem());
                    if (spinnerCity.getSelectedItem() != null) {
                        cityName = spinnerCity.getSelectedItem().toString();
                        // position indexes body directly because the adapter was built from body
                        // in the same order.
                        cityCode = body.get(position).getCode();

                        // show selected spinner selected item textview color in black
                        ((TextView) parentView.getChildAt(0)).setTextColor(Color.BLACK);
                        Log.i("TAG", "onItemSelected: " + spinnerCity.getItemAtPosition(position));
                        Log.i("TAG", "onItemSelected1: " + body.get(position).getCode());

                    } else {
                        // With no selection there is no city, so the button would pass an empty
                        // code.
                        cityCode = "";
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    private void getAllCities(String data) {
        // Without a connection the request is skipped and a snack alert is shown, so the city
        // spinner keeps its previous list.
        if (ConnectivityReceiverNew.isConnected()) {
            // The first argument differs for each level ("0" countries, "1" states, "2" cities);
            // the second is the code of the chosen parent.
            presenter.getCityList("2", data);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), contentView, getString(R.string.dialog_message_no_internet));
        }
    }

    private void setAllStateSpinner(List<AffilationsDataItem> body) {

        spinnerState.setVisibility(View.VISIBLE);
        spinnerState.setEnabled(true);

        List<String> statenameList = new ArrayList<String>();
        for (int i = 0; i < body.size(); i++) {
            statenameList.add(body.get(i).getDesc());
        }

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, statenameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(adapter);
        spinnerState.setPaddingSafe(0, 0, 0, 0);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().statecheck);

                Singleton.getinstance().statecheck = Singleton.getinstance().statecheck + 1;

                // Same first-callback gate as the city listener, but counted separately in
                // statecheck.
                if (Singleton.getinstance().statecheck > 1) {
                    Log.i("TAG", "onItemSelected1: " + spinnerState.getSelectedItem());
                    if (spinnerState.getSelectedItem() != null) {
                        stateName = spinnerState.getSelectedItem().toString();
                        stateCode = body.get(position).getCode();

                        // show selected spinner selected item textview color in black
                        ((TextView) parentView.getChildAt(0)).setTextColor(Color.BLACK);
                        Log.i("TAG", "onItemSelected: " + spinnerState.getItemAtPosition(position));
                        Log.i("TAG", "onItemSelected1: " + body.get(position).getCode());

                        // Every accepted state choice sends a new city request. Its answer arrives
                        // in setCityList, which clears cityCode.
                        getAllCities(stateCode);
                    } else {
                        stateCode = "";
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }


    private void getAllStates(String data) {
        if (ConnectivityReceiverNew.isConnected()) {
            presenter.getStateList("1", data);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), contentView, getString(R.string.dialog_message_no_internet));
        }
    }

    /**
     * Called only from onCreateView. Without a connection the country spinner is never filled, and
     * nothing in this class retries.
     */
    private void getCountryList() {
        if (ConnectivityReceiverNew.isConnected()) {
            presenter.getCountryList("0");
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), contentView, this.getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    private void setAllCountrySpinner(List<AffilationsDataItem> body) {

        List<String> countrynameList = new ArrayList<String>();
        for (int i = 0; i < body.size(); i++) {
            countrynameList.add(body.get(i).getDesc());
        }

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countrynameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountary.setAdapter(adapter);
        spinnerCountary.setPaddingSafe(0, 0, 0, 0);

        spinnerCountary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.i("TAG", "onItemSelectedChek: " + Singleton.getinstance().countrycheck);

                Singleton.getinstance().countrycheck = Singleton.getinstance().countrycheck + 1;

                // Same first-callback gate, counted in countrycheck.
                if (Singleton.getinstance().countrycheck > 1) {
                    Log.i("TAG", "onItemSelected1: " + spinnerCountary.getSelectedItem());

                    if (spinnerCountary.getSelectedItem() != null) {
                        countryName = spinnerCountary.getSelectedItem().toString();
                        countryCode = body.get(position).getCode();

                        // show selected spinner selected item textview color in black
                        ((TextView) parentView.getChildAt(0)).setTextColor(Color.BLACK);
                        Log.i("TAG", "onItemSelected: " + spinnerCountary.getItemAtPosition(position));
                        Log.i("TAG", "onItemSelected1: " + body.get(position).getCode());

                        // A country choice requests its states. setStateList then disables the
                        // city spinner and clears cityCode, so a city from the previous country
                        // cannot be sent.
                        getAllStates(countryCode);
                    } else {
                        Log.i("TAG", "onItemSelectedCheck: " + "Hello");
                        countryCode = "";
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    @OnClick(R.id.findaffilatedClub_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findaffilatedClub_btn:
                Fragment clubListFragment = new ClubListFragment();
                Bundle args = new Bundle();
                args.putString("citycode", cityCode);
                clubListFragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_main, clubListFragment);
                fragmentTransaction.commit();

                break;

        }
    }

    @Override
    public void setStateList(List<AffilationsDataItem> body) {
        // City is disabled until a state is picked and setCityList delivers a new list; the
        // earlier city no longer applies.
        spinnerState.setEnabled(true);
        spinnerCity.setEnabled(false);
        cityCode = "";
        // Builds the state adapter and listener for the new list only after the city level has
        // been reset.
        setAllStateSpinner(body);
    }

    @Override
    public void setCityList(List<AffilationsDataItem> body) {
        cityCode = "";
        setAllCitySpinner(body);
        // setAllCitySpinner has already enabled the spinner; this enables it again once the list
        // is in place.
        spinnerCity.setEnabled(true);
    }

    @Override
    public void setCountryList(List<AffilationsDataItem> body) {
        setAllCountrySpinner(body);
    }


    private void setToolbar() {

        // Only a stored MEMBERLOGINKEY value of "1" shows logout. The call needs getValue to
        // return non-null, and MainActivity.getInstance() to return the live activity whose
        // toolbar views are toggled here.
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
}
