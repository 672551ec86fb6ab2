/*
 * Shows the club's contact details fetched through ContactUsPresenterImpl and turns each one into
 * a tap action. onCreateView binds the views and sends the request only when
 * ConnectivityReceiverNew reports a connection. The presenter then calls back setContactData or
 * onError. Every outgoing intent passes through open, so a device with no matching app gets a
 * snackbar instead of an exception. The address field also marks whether the view exists:
 * onDestroyView clears it, and both callbacks return early when it is null.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.ContactUsResponse;
import com.fentalin.phoenixclub.presenter.ContactUsPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.ContactUsView;

import java.util.List;

/**
 * The club's address, phone numbers, e-mail and contact person. Numbers dial, the e-mail opens a
 * mail app and the address opens a map app.
 */
public class ContactUsFragment extends BaseFragment implements ContactUsView, OnBackPressedListener {

    /**
     * Set to null in onDestroyView; the presenter callbacks test it to know whether the views
     * still exist.
     */
    TextView address;
    LinearLayout phones;
    TextView email;
    TextView contactPerson;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_contact_us_fragment, container, false);
        address = view.findViewById(R.id.contactAddress);
        phones = view.findViewById(R.id.contactPhones);
        email = view.findViewById(R.id.contactEmail);
        contactPerson = view.findViewById(R.id.contactPerson);
        showClubToolbar();
        // When offline, no request is sent, so the views keep what the layout holds and only the
        // no-internet snackbar appears.
        if (ConnectivityReceiverNew.isConnected()) {
            new ContactUsPresenterImpl(getActivity(), this).getContactsDetail(true);
        } else {
            showSnackAlert(getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    @Override
    public void setContactData(ContactUsResponse response) {
        // A response can arrive after onDestroyView; in that case address is null and nothing is
        // touched.
        if (address == null) {
            return;
        }
        address.setText(response.getAddress());
        address.setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW, geoUri(response))));

        // Cleared first so that a repeated response does not append duplicate rows.
        phones.removeAllViews();
        List<String> keys = response.getPhoneKey();
        List<String> values = response.getPhoneValue();
        // Keys and values are parallel lists matched by index, and a missing or shorter key list
        // gives unlabeled rows. For example, keys [Office] with values [111, 222] give "Office:
        // 111" and "222". Without a value list, the single getPhoneNumber is used.
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                String label = keys != null && i < keys.size() ? keys.get(i) : null;
                addPhone(label, values.get(i));
            }
        } else {
            addPhone(null, response.getPhoneNumber());
        }

        email.setText(response.getEmail());
        // The mail click is attached only for a non-empty address, which is trimmed before it goes
        // into the mailto URI.
        if (!TextUtils.isEmpty(response.getEmail())) {
            email.setOnClickListener(v -> open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + response.getEmail().trim()))));
        }

        String person = response.getContactPerson() == null ? "" : response.getContactPerson();
        String personNumber = response.getContactPersonNumber();
        // With a number, the row shows the name and the number on two lines (or only the number if
        // the name is empty) and dials on tap. Without a number, only the name shows and no click
        // is wired.
        if (!TextUtils.isEmpty(personNumber)) {
            contactPerson.setText(TextUtils.isEmpty(person) ? personNumber : person + "\n" + personNumber);
            contactPerson.setOnClickListener(v -> dial(personNumber));
        } else {
            contactPerson.setText(person);
        }
    }

    /**
     * Null or empty numbers add no row. The padding is 8dp in pixels, for example 16 px at density
     * 2.0.
     */
    private void addPhone(String label, String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        TextView row = new TextView(getActivity());
        row.setText(TextUtils.isEmpty(label) ? number : label + ": " + number);
        row.setTextColor(Color.parseColor("#212121"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setOnClickListener(v -> dial(number));
        phones.addView(row);
    }

    /**
     * Coordinates are preferred: "12.3" and "45.6" give geo:12.3,45.6?q=12.3,45.6. If either is
     * empty, the URI falls back to a geo:0,0 search for the encoded address, or an empty query
     * when the address is null.
     */
    private Uri geoUri(ContactUsResponse response) {
        String lat = response.getLatitude();
        String lng = response.getLongitude();
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            String at = lat.trim() + "," + lng.trim();
            return Uri.parse("geo:" + at + "?q=" + at);
        }
        return Uri.parse("geo:0,0?q=" + Uri.encode(response.getAddress() == null ? "" : response.getAddress()));
    }

    private void dial(String number) {
        open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim())));
    }

    /**
     * ActivityNotFoundException from a missing dialer, mail or map app becomes a snackbar.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showSnackAlert(getString(R.string.no_app_to_open));
        }
    }

    @Override
    public void onError() {
        if (address != null) {
            showSnackAlert(getString(R.string.dialog_message_internet_err));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        address = null;
    }

    @Override
    public void onBackPressed() {
        // Back replaces the main container with AboutClubFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new AboutClubFragment()).commit();
    }
}
