/*
 * Shows the club's home screen: it inflates the layout, binds its views, and sets the host
 * activity's shared toolbar based on whether the member-login flag stored through Singleton equals
 * "1". Each tile tap goes through onViewClicked, which usually checks the matching drawer item and
 * then replaces the fragment in container_main. The member tile opens the profile directly when
 * the flag is set. Otherwise it calls checkMobileNumber, which asks the member service about the
 * stored phone number. A positive answer with a non-zero member code saves the code and the flag,
 * then opens the profile; a negative answer opens the login screen.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.MemberLoginResponse;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound fields and
     * click listeners for this fragment's current view.
     */
    Unbinder unbinder;
    @BindView(R.id.mainlogo)
    ImageView mainlogo;

    @BindView(R.id.memeberlogin)
    ImageView memeberLogin;

    @BindView(R.id.galleryImage)
    ImageView galleryImage;

    @BindView(R.id.gallery_menu)
    RelativeLayout galleryMenu;

    @BindView(R.id.banquets_Image)
    ImageView banquetsImage;

    @BindView(R.id.banquets_menu)
    RelativeLayout banquetsMenu;


    @BindView(R.id.layout1)
    RelativeLayout layout1;

    @BindView(R.id.facilities_Image)
    ImageView facilitiesImage;

    @BindView(R.id.facilities_menu)
    RelativeLayout facilitiesMenu;


    @BindView(R.id.sports_Image)
    ImageView sportsImage;

    @BindView(R.id.sports_menu)
    RelativeLayout sportsMenu;


    @BindView(R.id.newsAndEvents_menu)
    TextView newsAndEventsMenu;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_fragment, container, false);
        // Binding runs right after inflation so the annotated fields and onViewClicked are
        // attached to this view tree before it is returned.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings once the view is gone, so the fragment holds no view references
        // between views; the binding object throws if it is unbound a second time.
        unbinder.unbind();
    }

    /**
     * Runs on every view creation, so coming back to home after a login or logout shows or hides
     * the logout button to match the stored flag; the other four toolbar items are set the same
     * way whatever the login state.
     */
    private void setToolbar() {
        // Only the exact string "1" counts as logged in; any other stored value hides the logout
        // button.
        if (Singleton.getinstance().
                getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1"))
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        else
            MainActivity.getInstance().logout.setVisibility(View.GONE);
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * One handler for the seven tappable views; each case builds a new fragment, so repeated taps
     * create fresh instances rather than reusing one.
     */
    @OnClick({R.id.banquets_menu, R.id.facilities_menu, R.id.gallery_menu,
            R.id.mainlogo, R.id.newsAndEvents_menu, R.id.sports_menu, R.id.memeberlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.memeberlogin: {
                // The drawer item is checked before navigating so the side menu highlights the
                // section being opened.
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.member_login_drawer).setChecked(true);
                if (Singleton.getinstance().getValue(
                        getActivity(),
                        Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
                    MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
                    // The back stack entry is named "memberLogin", the same name used by the
                    // network-driven transactions in checkMobileNumber.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).addToBackStack("memberLogin").commit();
                } else {
                    String number =Singleton.getinstance().getValue(requireContext(), "PHONENUMBER");
                    // Removes every "+91" in the stored number before the lookup, e.g.
                    // "+919812345678" is sent as "9812345678".
                    String mobileNumber = number.replace("+91", "");
                    checkMobileNumber(mobileNumber);


                }
                break;
            }

            // The logo opens the about screen without changing the drawer selection.
            case R.id.mainlogo: {
                AboutClubFragment aboutClubFragment = new AboutClubFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.gallery_menu: {
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.gallery_drawer).setChecked(true);
                GalleryFragment galleryFragment = new GalleryFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, galleryFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.banquets_menu: {
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.banquets_drawer).setChecked(true);
                BanquetsFragment banquetsFragment = new BanquetsFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, banquetsFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.facilities_menu: {
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.facilities_drawer).setChecked(true);
                FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).commit();


                break;
            }
            case R.id.sports_menu: {
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.sports_drawer).setChecked(true);
                SportsFragment sportsFragment = new SportsFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
                break;
            }
            case R.id.newsAndEvents_menu: {
                MainActivity.getInstance().navigation.getMenu().findItem(R.id.news_events_drawer).setChecked(true);
                TabNewsEventsFragment tabNewsEventsFragment = new TabNewsEventsFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, tabNewsEventsFragment).addToBackStack(null).commit();
                break;
            }
        }
    }


    /**
     * Looks up a member by mobile number asynchronously and chooses the next screen from the
     * reply; this method returns at once and the callbacks do the navigation.
     */
    private void checkMobileNumber(String number) {
        // The dialog is shown before the request, and every branch of both callbacks closes it.
        Singleton.getinstance().showProgressDialog("Loading...", requireContext());
        WebAPiClientEndPoints apiService =
                new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        Call<MemberLoginResponse> call = apiService.checkMobileNumber(number);
        call.enqueue(new Callback<MemberLoginResponse>() {
            @Override
            public void onResponse(Call<MemberLoginResponse> call, Response<MemberLoginResponse> response) {
                // The reply can arrive after the fragment has left its activity, where
                // requireContext would throw and getActivity would be null, so it only closes the
                // dialog and stops.
                if (!isAdded()) {
                    Singleton.getinstance().closeProgressDialog();
                    return;
                }
                // Retrofit gives a null body for unsuccessful HTTP responses, so that case only
                // closes the dialog and stays on home.
                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();
                    if (response.body().getStatus()) {

                        // A member code of 0 is not stored, so with status true and code 0 the
                        // dialog closes and the screen stays on home.
                        if (response.body().getMemCode() != 0) {
                            Singleton.getinstance().saveValue(
                                    requireContext(),
                                    Singleton.Keys.MEMCODE.name(),
                                    String.valueOf(response.body().getMemCode()));
                            // The flag is saved after the code, and from then on a tap on the
                            // member tile goes straight to the profile.
                            Singleton.getinstance().saveValue(
                                    requireContext(),
                                    Singleton.Keys.MEMBERLOGINKEY.name(),
                                    "1");
                            MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, memberProfileFragment).addToBackStack("memberLogin").commit();
                        }
                    } else {
                        // A false status opens the login form, pushed under the same "memberLogin"
                        // back stack name.
                        MemberLoginFragment loginFragment = new MemberLoginFragment();
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, loginFragment).addToBackStack("memberLogin").commit();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<MemberLoginResponse> call, Throwable e) {
                if (!isAdded()) {
                    Singleton.getinstance().closeProgressDialog();
                    return;
                }
                // The exception message is shown to the user and logged; the message can be null,
                // which String.valueOf turns into "null" for the log.
                Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(e.getMessage()));
            }
        });
    }
}
