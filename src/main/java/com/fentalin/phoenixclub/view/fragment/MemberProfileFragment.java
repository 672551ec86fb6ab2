/*
 * Shows the signed-in member's profile and account balance, and sends them on to account, payment
 * and mail screens. When online, onCreateView asks the presenter for the balance and, if no
 * profile JSON is cached under MEMBERPROFILEDATA, for the profile too. When offline it reads the
 * cached profile and balance JSON instead. The presenter's callbacks, setMemberProfile and
 * setMemberBalance, fill the shared fields and views and write the JSON back to the cache.
 * onViewClicked reads those fields later, so its results depend on which callbacks have already
 * run.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberBalanceResponse;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.presenter.MemberProfilePresenter;
import com.fentalin.phoenixclub.presenter.MemberProfilePresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.MemberProfileView;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Receives presenter results through MemberProfileView and handles the back key through
 * OnBackPressedListener. View fields are filled by the ButterKnife binding created in onCreateView
 * and cleared in onDestroyView.
 */
public class MemberProfileFragment extends BaseFragment implements MemberProfileView, OnBackPressedListener {

    Unbinder unbinder;
    @BindView(R.id.user_profile_photo)
    ImageView userProfilePhoto;
    @BindView(R.id.add_friend)
    ImageView addFriend;
    @BindView(R.id.logout1)
    ImageView logout1;
    @BindView(R.id.welcome)
    TextView welcome;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.memcode)
    TextView memcode;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.account_detail)
    TextView accountDetail;
    @BindView(R.id.account_statement)
    TextView accountStatement;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    MemberProfilePresenter presenter;
    /**
     * Signed balance text, "Cr. x" or "Dr. x". It is null until a balance with a true status
     * arrives, and it is passed on to the account statement screen.
     */
    String balanceText;
    /**
     * Set only for a non-negative balance. A credit balance leaves the previous value, which
     * starts as the empty string.
     */
    String balanceAmount="";
    /**
     * Built from first, middle and last name in setMemberProfile. It is used in mail subjects, so
     * it is null until a successful profile arrives.
     */
    String displayName;
    String memberCode;
    String memberFullName;
    String mobileNo;
    String address;
    String birthDate;
    String cityName;
    String fatherName;
    String emailId;
    String categoryName;

    /**
     * Holds the last profile response, whatever its status. Both account buttons read it.
     */
    MemberDetailResponse memberDetail;

    /**
     * Uses the MainActivity singleton, so that activity must already exist. It shows the notice,
     * logout and notification icons and hides the calendar.
     */
    private void setToolbar() {
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    /**
     * The message is always shown on the activity's content view with a red background and white
     * text, whatever view is passed as root.
     */
    private void showSnackAlert(@NonNull View root, @NonNull String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(Color.RED);
        ((TextView) contentLay.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();

    }


    /**
     * Replaces the container with a new HomeFragment without adding to the back stack, so back
     * never returns here.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_member_profile_fragment, container, false);
        // Binding must come before any callback that writes to views. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, v);
        setToolbar();

        // The presenter calls back into setMemberBalance and setMemberProfile on this fragment.
        presenter = new MemberProfilePresenterImpl(getActivity(), this);

        if (ConnectivityReceiverNew.isConnected()) {
            // The first balance request, flagged true, is sent in every online case. Each branch
            // below sends a second one flagged false.
            presenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), true);

            // The profile is fetched from the network only when no cached profile exists.
            // Otherwise the cached copy is reused and never refreshed here.
            if (TextUtils.isEmpty(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name()))) {
                presenter.getMemberProfileData(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), true);
                presenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), false);

            } else {
                String output = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
                Log.e("plain", output);
                // Rendering the cached profile through setMemberProfile also writes it back to the
                // cache unchanged.
                setMemberProfile(new Gson().fromJson(output, MemberDetailResponse.class));

                presenter.getMemberBalance(Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name()), false);
            }

        }else{
            // Offline path: warn the user, then render whatever profile and balance were cached by
            // earlier callbacks.
            showSnackAlert(category, getString(R.string.dialog_message_no_internet));
            String output = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
            Log.e("plain", output);
            if (!TextUtils.isEmpty(output)) {
                setMemberProfile(new Gson().fromJson(output, MemberDetailResponse.class));
            }

            String cachedBalance = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name());
            Log.e("plain", cachedBalance);
            // The cached balance goes through the same callback, so it is re-saved and rendered
            // under the same status rules.
            setMemberBalance(new Gson().fromJson(cachedBalance, MemberBalanceResponse.class));
        }


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, because the binding clears its target on the first
        // call.
        unbinder.unbind();
    }

    @OnClick({R.id.account_detail, R.id.account_statement, R.id.pay_now, R.id.queryBtn, R.id.feedbackBtn, R.id.bookingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_detail:
                Fragment fragment = new AccountDetailFragment();
                Bundle bundle = new Bundle();
                // memberDetail is passed as it stands. It is null until setMemberProfile has run,
                // and it may hold a response whose status is false.
                bundle.putSerializable("ACCOUNTDETAIL", memberDetail);
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
                break;
            case R.id.account_statement:
                // Nothing to show until the profile has come.
                if (memberDetail == null) break;
                String firstName = memberDetail.getMemberFirstName();
                String middleName = memberDetail.getMemberMiddleName();
                String lastName = memberDetail.getMemberLastName();

                Fragment fragment1 = new AccountStatementFragment();
                Bundle bundle1 = new Bundle();
                // Parts are joined with single spaces. A null middle name, for example, becomes
                // the text "null", as in "Asha null Rao".
                bundle1.putString("Name", firstName+" "+middleName+" "+lastName);
                bundle1.putString("Category", memberDetail.getCategoryName());
                bundle1.putString("MemberId", memberDetail.getMemCode());
                // balanceText is null when no successful balance has arrived yet.
                bundle1.putString("Balance", balanceText);
                fragment1.setArguments(bundle1);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment1).commit();
                break;
            case R.id.pay_now:
                startActivity(new Intent(getActivity(), PayFragment.class));
                break;

            case R.id.queryBtn:
                Log.i("TAG", "onViewClickedName: "+displayName);
                String[] TO = {"office@club.example"};
                String[] CC = {"office@club.example"};

                // The subject joins the code and name, for example "Query From :M102 Asha K Rao".
                // Both read null until a successful profile arrives.
                shareToGMail(TO, CC, "Query From :" + memberCode + " " + displayName, "");
                break;

            case R.id.feedbackBtn:
                String[] TO2 = {"office@club.example"};
                String[] CC2 = {"office@club.example"};

                shareToGMail(TO2, CC2, "Feedback From :" + memberCode + " " + displayName, "");
                break;
            case R.id.bookingBtn:
                String[] TO3 = {"bookings@club.example"};
                String[] CC3 = {"office@club.example"};

                shareToGMail(TO3, CC3, "Booking Request From :" + memberCode + " " + displayName, "");
                break;
        }
    }

    @Override
    public void setMemberBalance(MemberBalanceResponse memberBalance) {
        // The response is cached before its status is checked, so a failed balance response also
        // replaces the cached one.
        String ser = new Gson().toJson(memberBalance, MemberBalanceResponse.class);
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.ACCOUNTBALANCEDATA.name(), ser);

        try {
            // A null status or balance throws inside the try. The catch below logs it and leaves
            // the balance view unchanged.
            Boolean status = memberBalance.getStatus();
            String message = memberBalance.getErrMsg();
            Log.d("status", status.toString());

            if (status.equals(true)) {
                String bal = memberBalance.getBalance().toString();
                // A leading minus marks credit. For example, "-250.0" shows "Balance:Cr. 250.0"
                // and "250.0" shows "Balance:Dr. 250.0". An empty balance string throws at charAt
                // and is caught.
                if(bal.charAt(0)=='-') {
                    balanceText = "Cr. " + bal.substring(1, bal.length());
                    balance.setText("Balance:"+ balanceText);

                }else{
                    balanceAmount = bal;
                    balanceText = "Dr. " + bal;
                    balance.setText("Balance:"+ balanceText);
                }
            } else {
                // Prefixing with "" turns a null error message into the text "null" instead of
                // throwing.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {

        // Stored before the status check, so the account buttons see even an unsuccessful
        // response.
        memberDetail = memberDetailResponse;
        // This log dereferences the response outside the try, so the argument must be non-null
        // here.
        Log.i("TAG", "setMemberProfile: "+memberDetail.getMemberFirstName());

        try {
            Boolean status = memberDetailResponse.getStatus();
            Log.d("status", status.toString());

            if (status.equals(true)) {
                // Cached only for a true status, so a failed response keeps the cached profile.
                String ser = new Gson().toJson(memberDetailResponse, MemberDetailResponse.class);
                Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name(), ser);
                memberCode = memberDetailResponse.getMemCode();
                Log.d("MemCode", memberCode.toString());

                String imagePath = memberDetailResponse.getImagePath();
                // The photo loads only for a non-empty path. Otherwise the view keeps its layout
                // image.
                if (!TextUtils.isEmpty(imagePath)) {
                    Glide.with(getActivity()).load(imagePath)
                            .placeholder(R.drawable.app_icon)
                            .into(userProfilePhoto);
                }


                birthDate = memberDetailResponse.getBirthDate();
                String first = memberDetailResponse.getMemberFirstName();
                String middle = memberDetailResponse.getMemberMiddleName();
                String last = memberDetailResponse.getMemberLastName();
                fatherName = memberDetailResponse.getFatherName();
                categoryName = memberDetailResponse.getCategoryName();
                String address1 = memberDetailResponse.getAddress1();
                String address2 = memberDetailResponse.getAddress2();
                String address3 = memberDetailResponse.getAddress3();
                cityName = memberDetailResponse.getCityName();

                displayName = first + " " + middle + " " + last;

                mobileNo = memberDetailResponse.getMobileNo();
                emailId = memberDetailResponse.getEmailID();
                // With exactly one empty part and the other two set, only those two are joined.
                // For example, an empty address1 with "12 Park Rd" and "Sector 5" gives "12 Park
                // Rd,Sector 5".
                if (TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2) && !TextUtils.isEmpty(address3)) {
                    address = address2 + "," + address3;
                } else if (TextUtils.isEmpty(address2) && !TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address3)) {
                    address = address1 + "," + address3;
                } else if (TextUtils.isEmpty(address3) && !TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2)) {
                    address = address1 + "," + address2;
                } else {
                    // Every other case joins all three. That includes two or three empty parts,
                    // which give strings such as ",,Sector 5", or "null" for a missing part.
                    address = address1 + "," + address2 + "," + address3;
                }

                memberFullName = first + " " + middle + " " + last;


                // Views are written only on a true status, so a failed response leaves the
                // previous text in place.
                category.setText("Category: " + categoryName);
                memcode.setText("Member ID: " + memberCode);
                name.setText(displayName);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    // Opens a mail composer, preferring the Gmail app when it can handle the intent.
    public void shareToGMail(String[] TO, String[] CC, String subject, String emailtext) {
        // ACTION_SENDTO with a mailto URI limits matches to mail-composing activities.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // setType clears the intent's data, so the mailto URI is set again after it. The final
        // intent carries no type.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailtext);
        emailIntent.setData(Uri.parse("mailto:"));

        ResolveInfo best = null;
        final PackageManager pm = getActivity().getPackageManager();
        // Flag 0 lists every activity that can handle the intent.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        for (final ResolveInfo info : matches) {
            // A match is a package ending in ".gm" or an activity name containing "gmail". When
            // several match, the last one in the list wins.
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        // With no match the intent stays implicit, and the system chooses a handler.
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        getActivity().startActivity(emailIntent);
    }


}
