/*
 * Shows the logged-in member's account details from a profile JSON string stored under
 * MEMBERPROFILEDATA. When the view is created, it binds its views and sets the shared toolbar on
 * MainActivity. It then parses the stored string with Gson into MemberDetailResponse and copies
 * address, father name, birth date, email, city, first name and mobile into their value views.
 * Back navigation replaces the main container with MemberProfileFragment. The Unbinder saved in
 * onCreateView is released in onDestroyView.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;

public class AccountDetailFragment extends BaseFragment implements OnBackPressedListener {
    /**
     * Fields come in label/value pairs, for example dobText and dob. All of them are null outside
     * the window between ButterKnife.bind and unbind.
     */
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.first_nm)
    TextView firstNm;
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.father_text)
    TextView fatherText;
    @BindView(R.id.father_nm)
    TextView fatherNm;
    @BindView(R.id.email_text)
    TextView emailText;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phn_text)
    TextView phnText;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mob_text)
    TextView mobText;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address1_text)
    TextView address1Text;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.creditlimit_text)
    TextView creditlimitText;
    @BindView(R.id.creditlimit)
    TextView creditlimit;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.HomePage)
    LinearLayout HomePage;
    @BindView(R.id.db1_root)
    RelativeLayout db1Root;
    
    Unbinder unbinder;

    /**
     * Unlike the about screen, logout is shown here without checking the login flag. The notLogout
     * view is also made visible.
     */
    private void setToolbar(){
        MainActivity.getInstance().noticeBoard.setVisibility(View.VISIBLE);
        MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
        MainActivity.getInstance().notLogout.setVisibility(View.VISIBLE);
    }

    /**
     * This is an explicit replacement with no back stack entry, so back from here always lands on
     * MemberProfileFragment.
     */
    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new MemberProfileFragment()).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_detail_fragment, container, false);
        // Binding must happen before setToolbar and the setText calls below, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        setToolbar();

        // The key is the enum constant's name, so it must match the name used wherever the profile
        // was saved.
        String result = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        // TextUtils.isEmpty is true for both null and "". With no stored profile, the value views
        // keep whatever text the layout gives them.
        if (!TextUtils.isEmpty(result)){
            Gson gson = new Gson();
            // Gson matches JSON keys to MemberDetailResponse fields. Keys absent from the JSON
            // leave the matching field at its default. Passing null to setText leaves that
            // TextView showing empty text.
            MemberDetailResponse response = gson.fromJson(result, MemberDetailResponse.class);
            address1.setText(response.getAddress1());
            fatherNm.setText(response.getFatherName());
            dob.setText(response.getBirthDate());
            email.setText(response.getEmailID());
            city.setText(response.getCityName());
            firstNm.setText(response.getMemberFirstName());
            mobile.setText(response.getMobileNo());
        }

        return view;
    }

    /**
     * Runs after super so the fragment's teardown completes first, then clears all 22 bound
     * references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
