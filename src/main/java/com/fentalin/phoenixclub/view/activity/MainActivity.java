/*
 * Hosts a navigation drawer and toolbar around one fragment container (container_main) and swaps
 * the screen in it in response to drawer items, toolbar clicks, launch intent extras and a remote
 * member lookup. onCreate binds the views, reads the stored user id, creates the badge presenter
 * and asks it for the badge count, wires the drawer, then picks the first screen from the intent.
 * checkMobileNumber stores MEMCODE and MEMBERLOGINKEY, which the drawer's member item reads on
 * later taps to choose between the profile and a new lookup. The presenter reports back through
 * setNotificationBadgeCount and setLauncherBadgeCount, and Back is routed by onBackPressed.
 */
package com.fentalin.phoenixclub.view.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.AppController;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberLoginResponse;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;
import com.fentalin.phoenixclub.presenter.NotifiBadgeCountPresenter;
import com.fentalin.phoenixclub.presenter.NotifiBadgeCountPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiveListener;
import com.fentalin.phoenixclub.view.fragment.AboutClubFragment;
import com.fentalin.phoenixclub.view.fragment.BanquetsFragment;
import com.fentalin.phoenixclub.view.fragment.FacilitiesFragment;
import com.fentalin.phoenixclub.view.fragment.GalleryFragment;
import com.fentalin.phoenixclub.view.fragment.HomeFragment;
import com.fentalin.phoenixclub.view.fragment.MemberLoginFragment;
import com.fentalin.phoenixclub.view.fragment.MemberProfileFragment;
import com.fentalin.phoenixclub.view.fragment.NoticeBoardFragment;
import com.fentalin.phoenixclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.phoenixclub.view.fragment.NotificationListFragment;
import com.fentalin.phoenixclub.view.fragment.SportsFragment;
import com.fentalin.phoenixclub.view.fragment.TabNewsEventsFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.NotifiBadgeCountView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements ConnectivityReceiveListener, NotifiBadgeCountView {

    ImageView hamburgerIcon;
    public ImageView logout;
    public TextView noticeBoard;
    ImageView cartIcon;
    public TextView title;
    DrawerLayout drawerLayout;
    FrameLayout mainContainer;
    public LinearLayout notLogout;
    public ImageView calender;
    public Toolbar toolbar;
    public NavigationView navigation;
    public RelativeLayout notificationList;
    TextView notificationCountView;
    ImageView appIcon;
    /**
     * Set in onCreate to the activity created most recently; getInstance returns it, so it is null
     * until the first onCreate.
     */
    public static MainActivity instance;
    NotifiBadgeCountPresenter notifiBadgePresenter;
    /**
     * Loaded in onCreate from the "notdel" preferences, or "" when no user id is stored, and
     * passed to the badge presenter.
     */
    String userId;
    /**
     * True only during the 2000 ms after a first Back press on the home screen; onBackPressed
     * exits on a second press while it is set.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Looks up the member for a mobile number without the country prefix and shows a progress
     * dialog until the asynchronous Retrofit callback arrives on the main thread. Status true with
     * a non-zero member code stores that code as a string and sets MEMBERLOGINKEY to "1", then
     * shows the profile. Status false shows the login screen instead.
     */
    private void checkMobileNumber(String mob) {
        Singleton.getinstance().showProgressDialog("Loading...", this);
        final WebAPiClientEndPoints apiService =
                new WebApiClient().memberServiceRetrofit().create(WebAPiClientEndPoints.class);
        Call<MemberLoginResponse> call = apiService.checkMobileNumber(mob);
        call.enqueue(new Callback<MemberLoginResponse>() {
            @Override
            public void onResponse(Call<MemberLoginResponse> call, Response<MemberLoginResponse> response) {
                // A response without a body, such as a non-2xx reply, only closes the dialog and
                // leaves the current screen in place.
                if (response.body() != null) {
                    Singleton.getinstance().closeProgressDialog();
                    boolean result = response.body().getStatus();
                    if (result == true) {
                        long memCode = response.body().getMemCode();
                        // With status true but a member code of 0, nothing is stored and the
                        // screen does not change.
                        if (memCode != 0) {
                            Singleton.getinstance().saveValue(MainActivity.this, Singleton.Keys.MEMCODE.name(), String.valueOf(response.body().getMemCode()));
                            Singleton.getinstance().saveValue(MainActivity.this, Singleton.Keys.MEMBERLOGINKEY.name(), "1");
                            Fragment fragment = new MemberProfileFragment();
                            // commitAllowingStateLoss lets a reply that arrives after the activity
                            // saved its state still swap the screen instead of throwing.
                            getSupportFragmentManager().beginTransaction().
                                    replace(R.id.container_main, fragment).addToBackStack("memberLogin").commitAllowingStateLoss();
                        }

                    } else {
                        Fragment fragment = new MemberLoginFragment();
                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.container_main, fragment).addToBackStack("MemberLoginFragment").commitAllowingStateLoss();
                    }
                } else {
                    Singleton.getinstance().closeProgressDialog();
                }

            }

            // Network or parsing errors end here: the error message is shown as a toast and the
            // dialog is closed.
            @Override
            public void onFailure(Call<MemberLoginResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Singleton.getinstance().closeProgressDialog();
                Log.d("response123>>>E", String.valueOf(t.getMessage()));
            }
        });
    }
    public static MainActivity getInstance() {
        return instance;
    }
    /**
     * Forwards the NotificationListData serialized in the launch intent, under the same
     * "notificationData" key, to a new description screen. The commit adds no back-stack entry.
     */
    private void handleNotificationClick() {
        Log.i("TAG", "handleNotificationClick: hhhhh");
        Fragment fragment = new NotificationDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("notificationData", (NotificationListData) getIntent().getExtras().getSerializable("notificationData"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }
    private Intent rateIntentForUrl(String str) {
        Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", str, getPackageName())));
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return localIntent;
    }

    /**
     * Turns a push payload delivered as plain string extras into a NotificationListData and shows
     * it on the description screen. The id comes from "notify_id", or from "notifyId" when that is
     * absent. The image list always holds one entry, taken from "icon" or otherwise from
     * "filename".
     */
    private void setIntentData() {

        Bundle b = getIntent().getExtras();
        Log.d("SendNoti", "Activity" + (b.getString("notify_id") != null ? b.getString("notify_id") : b.getString("notiId")) + b.getString("Mmessage"));
        Log.d("SendNoti", "newS" + getIntent().getStringExtra("notiId"));
        Log.d("Notinoti", "Bundle Contains: " + "key=" + b);
        Set<String> keys = b.keySet();


        // Logs every extra key so the payload layout can be checked in the log.
        for (String key : keys) {
            Log.d("Notinoti", "Bundle Contains: " + "key=" + key);
        }
        if (getIntent().getExtras() != null) {
            NotificationListData notificationListData = new NotificationListData();
            notificationListData.setSubject(getIntent().getExtras().getString("title"));
            if (getIntent().getExtras().getString("notify_id") != null) {
                notificationListData.setId(getIntent().getExtras().getString("notify_id"));
            }else{
                notificationListData.setId(getIntent().getExtras().getString("notifyId"));
            }

            notificationListData.setMsg(getIntent().getExtras().getString("message"));
            if (getIntent().getExtras().getString("icon") != null) {
                notificationListData.setFilename(Collections.singletonList(getIntent().getExtras().getString("icon")));
            } else {
                notificationListData.setFilename(Collections.singletonList(getIntent().getExtras().getString("filename")));
            }
            getIntent().getExtras().getString("tag");
            Fragment fragment = new NotificationDescriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("notificationData", notificationListData);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
        }
    }
    /**
     * Each content item puts a new fragment in the container with an unnamed back-stack entry and
     * closes the drawer. Share and rate start other apps and leave the drawer open. Returning true
     * marks the tapped item as selected.
     */
    private void setUpNavigationView() {
        navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home_drawer:
                        Fragment fragment = new HomeFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.about_drawer:
                        AboutClubFragment aboutClubFragment = new AboutClubFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, aboutClubFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.facilities_drawer:
                        FacilitiesFragment facilitiesFragment = new FacilitiesFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, facilitiesFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.sports_drawer:
                        SportsFragment sportsFragment = new SportsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, sportsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.banquets_drawer:
                        BanquetsFragment banquetsFragment = new BanquetsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, banquetsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.gallery_drawer:
                        GalleryFragment galleryFragment = new GalleryFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, galleryFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);

                        break;
                    case R.id.news_events_drawer:
                        TabNewsEventsFragment tabNewsEventsFragment = new TabNewsEventsFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.container_main, tabNewsEventsFragment).addToBackStack(null).commit();
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;

                    case R.id.member_login_drawer:
                        // MEMBERLOGINKEY is "1" only after a successful lookup in checkMobileNumber.
                        // logout() clears it, which sends the next tap through the lookup again.
                        String memKey = Singleton.getinstance().getValue(MainActivity.this, Singleton.Keys.MEMBERLOGINKEY.name());
                        if (memKey.equals("1")) {
                            Fragment fragment2 = new MemberProfileFragment();
                            getSupportFragmentManager().beginTransaction().
                                    replace(R.id.container_main, fragment2).addToBackStack("memberLogin").commit();
                        } else {
                            // The stored number loses its "+91" prefix before the lookup, e.g.
                            // "+91" followed by ten digits becomes just the ten digits.
                            String mob = Singleton.getinstance().getValue(MainActivity.this, "PHONENUMBER");
                            String mobs = mob.replace("+91", "");
                            checkMobileNumber(mobs);
                        }
                        drawerLayout.closeDrawer(GravityCompat.START);
                        break;
                    case R.id.share_drawer:
                        shareApp();
                        break;
                    case R.id.rating_drawer:
                        rateApp();
                        break;

                }
                return true;
            }
        });
        // The drawer indicator is disabled; the drawer is opened and closed from the hamburger
        // click in onViewClicked.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.openDrawer, R.string.closeDrawer);
        toggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Sends the share text as a plain ACTION_SEND intent with no chooser, so the system picks or
     * offers the receiving app.
     */
    private void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Awesome App for Northgate Athletic Society: " + "https://play.google.com/store/apps/details?id=com.fentalin.phoenixclub&hl=en");
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
    /**
     * Asks the presenter for the unread count of userId. The presenter reports the result through
     * setNotificationBadgeCount and setLauncherBadgeCount, not through a return value.
     */
    public void getNotificationBadgeCount() {
        Log.i("g", "getNotificationBadgeCount: ");
        notifiBadgePresenter.getNotificationBadgeCount(userId);
        Log.e("rcount", Singleton.getinstance().getValue(getApplicationContext(), "badgecount"));
    }
    /**
     * MEMBERLOGINKEY and the cached profile and balance are cleared, so the next member to log in
     * sees his own; MEMCODE stays stored. The login screen replaces the container without a
     * back-stack entry.
     */
    public void logout(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout app?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Singleton.getinstance().clearSpecificKey(MainActivity.this, Singleton.Keys.MEMBERLOGINKEY.name());
                        Singleton.getinstance().clearSpecificKey(MainActivity.this, Singleton.Keys.MEMBERPROFILEDATA.name());
                        Singleton.getinstance().clearSpecificKey(MainActivity.this, Singleton.Keys.ACCOUNTBALANCEDATA.name());
                        Fragment fragment1 = new MemberLoginFragment();
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container_main, fragment1)
                                .commit();

                    }
                })

                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // The dialog dismisses itself on either button, so "No" needs no action.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(R.drawable.logout1)
                .show();

    }
    /**
     * Back is tried in order: close an open drawer, then double-press exit on the home screen,
     * otherwise hand the press to fragments. super.onBackPressed is never called, so this method
     * never pops the fragment back stack itself.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }else if (getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof HomeFragment) {
            // E.g. Back at 0 ms shows the toast and sets the flag, and Back at 1500 ms finishes
            // the activity. A second press at 2500 ms only restarts the cycle, because the delayed
            // task cleared the flag at 2000 ms.
            if (doubleBackToExitPressedOnce) {

                Log.e("countii2",String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        } else {
            // Every added fragment that implements OnBackPressedListener gets the press, not only
            // the one shown in the container. Screens that don't implement it leave Back with no
            // effect.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

            if (fragmentList != null) {
                Log.e("size11", String.valueOf(fragmentList.size()));
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof OnBackPressedListener) {
                        ((OnBackPressedListener) fragment).onBackPressed();
                    }
                }
            }
        }
    }
    /**
     * The views and the presenter must exist before getNotificationBadgeCount() and
     * setUpNavigationView() run. The intent decides the first screen in priority order: serialized
     * notification, then the payment flag, then any other extras read as a push payload, then
     * home. None of these first screens is added to the back stack. On recreation the restored
     * screen stays.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_activity);
        // Attaches the click listeners that route the five toolbar views to onViewClicked, so
        // those views must exist in layout_main_activity.
        ButterKnife.bind(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigation = findViewById(R.id.navigation);
        notLogout = findViewById(R.id.not_logout);
        logout = findViewById(R.id.logout);
        notificationList = findViewById(R.id.notificationList);
        calender = findViewById(R.id.calender);
        cartIcon = findViewById(R.id.cart);
        mainContainer = findViewById(R.id.container_main);
        noticeBoard = findViewById(R.id.noticeBoard);
        title = findViewById(R.id.title);
        hamburgerIcon = findViewById(R.id.content_hamburger);
        notificationCountView = findViewById(R.id.notification_count);
        appIcon = findViewById(R.id.icon_app);
        // Published before the presenter and network calls below, so their callbacks can already
        // reach this activity through getInstance.
        instance=this;

        SharedPreferences preferreduserid = getSharedPreferences("notdel",
                MODE_PRIVATE);
        userId = preferreduserid.getString("user_id", "");
        AppController.getInstance().checkConnection(this);
        // The activity acts both as the context and as the NotifiBadgeCountView that receives the
        // counts.
        notifiBadgePresenter = new NotifiBadgeCountPresenterImpl(this, this);
        getNotificationBadgeCount();
        setUpNavigationView();
        if (savedInstanceState != null) {
            // Recreated: the fragment manager has already restored the screen that was shown.
        } else if (getIntent().getSerializableExtra("notificationData") != null) {


            Log.d("NotiCal>>>>", getIntent().getSerializableExtra("notificationData").toString());
            handleNotificationClick();
        } else if (getIntent().getBooleanExtra("Payment", false)) {
                 // The payment flag opens the profile without a back-stack entry.
                 Fragment fragment2 = new MemberProfileFragment();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container_main, fragment2).commit();
        } else if (getIntent().getExtras() != null) {
            setIntentData();
        } else {
            Fragment fragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container_main, fragment).commit();
        }
    }
    /**
     * Connectivity changes are only logged; no screen reacts to them.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.d("gf", "onNetworkConnectionChanged: " + isConnected);
    }
    @Override
    protected void onResume() {
        // The listener is set again on every resume so that AppController reports to the activity
        // currently in front.
        super.onResume();
        // register connection status listener
        AppController.getInstance().setConnectivityListener(this);
    }

    /**
     * Each toolbar action first closes the drawer if it shows. isDrawerVisible is true even while
     * the drawer is still sliding, whereas the app-icon case checks isDrawerOpen, which is true
     * only when the drawer is fully open. Back-stack names are only labels here, since this class
     * never pops by name.
     */
    @OnClick({R.id.content_hamburger, R.id.noticeBoard, R.id.icon_app,R.id.notificationList,R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.content_hamburger:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.noticeBoard:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                Fragment fragment = new NoticeBoardFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack("noticeBoard").commit();
                break;
            case R.id.logout:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                logout(MainActivity.this);
                break;
            case R.id.icon_app:
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                Fragment fragment1 = new HomeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment1).addToBackStack("memberLogin").commit();
                break;
            case R.id.notificationList:
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                Fragment notificationListFragment = new NotificationListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_main, notificationListFragment).addToBackStack(null).commit();

                break;
        }
    }
    /**
     * Tries the store app's market scheme first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the same page opens as a web URL.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }

    }
    /**
     * Broadcasts the count, together with the package and launcher class, on the
     * BADGE_COUNT_UPDATE action. Only launchers that listen for this action show it, and others
     * drop the broadcast. The method returns without sending anything when no launcher class is
     * found.
     */
    @Override
    public void setLauncherBadgeCount(int count) {


        String className = Singleton.getinstance().getLauncherClassName(this);
        if (className == null) {
            return;
        }

        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getPackageName());
        intent.putExtra("badge_count_class_name", className);
        sendBroadcast(intent);

    }
    @Override
    public void setNotificationBadgeCount(int notificationBadge) {
               Log.i("notificationBadge", String.valueOf(notificationBadge));
        // findViewById returns null when the layout has no notification_count view, and the badge
        // update is then skipped.
        if (this.notificationCountView != null) {
            if(notificationBadge>0){
                this.notificationCountView.setVisibility(View.VISIBLE);
                this.notificationCountView.setText(String.valueOf(notificationBadge));
                        }else{
                this.notificationCountView.setVisibility(View.GONE);
            }

        }
    }
}
