/*
 * Shows one ledger entry with its own layout, in the same flow as LadgerDetailFragment.
 * onCreateView reads the bill number, date and account code from the arguments and, when
 * connected, sends them with the date as yyyy-MM-dd to a LedgerDetailPresenter; otherwise it shows
 * a no-internet layout. setLedgerDetail gives the whole response to LedgerDetailAdapter2, shows
 * the voucher amount as the total and fills the company header from the response, but takes member
 * name and address from the profile JSON stored under MEMBERPROFILEDATA. Retry rebuilds the view
 * to fetch again, and print saves the scrolled content as an image when storage permission is
 * held.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.LedgerDetailAdapter2;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.model.ledgerdetail.CompDetails;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.phoenixclub.presenter.LedgerDetailPresenter;
import com.fentalin.phoenixclub.presenter.LedgerDetailPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.LedgerDetailView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * Handed to the presenter in onCreateView as its LedgerDetailView; back is handled by
 * onBackPressed.
 */
public class LadgerDetailFragment2 extends BaseFragment implements OnBackPressedListener, LedgerDetailView {
    /**
     * Released in onDestroyView so the bound fields stop referring to the destroyed layout.
     */
    Unbinder unbinder;
    /**
     * Shadowed by the local in onCreateView and by the parameter of onViewClicked, which share its
     * name.
     */
    @BindView(R.id.view)
    View view;

    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;
    @BindView(R.id.printScreen)
    ImageView printScreen;
    @BindView(R.id.retryBtn)
    Button retryBtn;


    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberAddress)
    TextView memberAddress;
    @BindView(R.id.memberCity)
    TextView memberCity;

    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.voucherNumber)
    TextView voucherNumber;
    @BindView(R.id.billDate)
    TextView billDate;
    @BindView(R.id.billdetailTag)
    TextView billdetailTag;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * The single total of this layout, filled from the voucher amount.
     */
    @BindView(R.id.totalDrAmount)
    TextView totalDrAmount;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    /**
     * Replaces scrollView only when onCreateView finds no connection.
     */
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.mainLayouyt)
    RelativeLayout mainLayouyt;

    /**
     * Set from the arguments; billNumber and billDateValue also appear unchanged in the header, so
     * the date shown is the incoming form, not the one sent to the presenter.
     */
    String billNumber;
    String accountCode;
    String billDateValue;

    /**
     * Anchor view for the no-internet snack alert.
     */
    ViewGroup contentRoot;

    LedgerDetailPresenter presenter;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both are requested together, though only write access is checked before a capture.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A solid white fill stands in when the view has no background, so the saved image has no
     * transparent areas; the view is then drawn over it at the caller's width and height.
     */
    private android.graphics.Bitmap getBitmapFromView(View view, int height, int width) {

        android.graphics.Bitmap returnedBitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);

        Drawable bgDrawable = view.getBackground();

        if (bgDrawable != null) {

            bgDrawable.draw(canvas);

        }

        else{

            canvas.drawColor(Color.WHITE);

        }

        view.draw(canvas);

        return returnedBitmap;

    }

    /**
     * Nested scrolling is off so the list moves with the outer NestedScrollView.
     */
    private void setRecyclerView() {
        LinearLayoutManager LLManager = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(LLManager);
        recyclerViewBillDetail.setNestedScrollingEnabled(false);

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = new LadgerDetailFragment2();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        fragmentManager.popBackStack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local view is the inflated root, returned unattached for the fragment manager to add
        // to container.
        View view = inflater.inflate(R.layout.layout_ledger_detail2, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentRoot = getActivity().findViewById(android.R.id.content);
        // Runs after ButterKnife.bind, which is what assigns recyclerViewBillDetail.
        setRecyclerView();
        presenter = new LedgerDetailPresenterImpl(getActivity(), this);

        // A missing BillDate becomes an empty string, which fails to parse and is sent as empty;
        // the other two stay null when absent.
        if (getArguments() != null) {
            billNumber = getArguments().getString("BillNumber");
            billDateValue = getArguments().getString("BillDate", "");
            accountCode = getArguments().getString("AccountCode");
        }

        if (ConnectivityReceiverNew.isConnected()) {

            // Converts e.g. "05 March 2021" to "2021-03-05" for the presenter. Locale.US keeps
            // English month names parseable on devices set to other languages. A date in any other
            // form goes as it is.
            DateFormat formatInput = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            DateFormat formatOutput = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Date date = null;
            try {
                date = formatInput.parse(billDateValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The parsed form is used only when parsing succeeded; otherwise billDateValue is sent
            // unchanged.
            String outputText = date == null ? billDateValue : formatOutput.format(date);
            Log.i("TAG", "Formated Date 1: " + billDateValue);
            Log.i("TAG", "Formated Date: " + outputText);

            presenter.getLedgerDetail(billNumber, accountCode, outputText);
        }
        else {
            // Offline nothing is requested; the print button and content are hidden and the
            // no-internet layout with its retry button shows.
            printScreen.setVisibility(View.GONE);
            Singleton.getinstance().showSnackAlert(getActivity(), contentRoot,getString(R.string.dialog_message_no_internet));
            scrollView.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.printScreen, R.id.retryBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printScreen:
                Log.i("TAG", "takeScreenshot: " + "hhhh");
                verifyStoragePermissions(getActivity());
                break;

            case R.id.retryBtn:
                FragmentTransaction fragTransaction = null;
                if (getActivity() != null) {
                    fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Detach and attach in one transaction recreate the view, so onCreateView
                    // reruns: arguments reread, connectivity rechecked, bill fetched again.
                    fragTransaction.detach(this).attach(this).commit();
                }
                break;

        }

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse) {
        // Logs the ledger line count, so getLedDetails() must not be null.
        Log.i("TAG", "onClicSSS: " + ledgerDetailResponse.getLedDetails().size());

        // Unlike LadgerDetailFragment, the adapter gets the whole response, not just one list from
        // it.
        LedgerDetailAdapter2 ledgerDetailAdapter = new LedgerDetailAdapter2(getActivity(), ledgerDetailResponse);
        recyclerViewBillDetail.setAdapter(ledgerDetailAdapter);

        // Printed with String.valueOf, not fixed to two decimals.
        totalDrAmount.setText(String.valueOf(ledgerDetailResponse.getVoucherAmt()));

        CompDetails compDetails = ledgerDetailResponse.getCompDetails();
        comName.setText(compDetails.getCompName());
        comAddress.setText(compDetails.getCompAdress1());
        comCityState.setText(compDetails.getCompCity());
        billDate.setText("Bill Date - "+billDateValue);
        voucherNumber.setText("Bill No - "+billNumber);

        // Member fields come from the profile JSON saved on the device, not from this response.
        String memberDetails = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMBERPROFILEDATA.name());
        MemberDetailResponse response = new Gson().fromJson(memberDetails, MemberDetailResponse.class);
        // Gson parses before this check, but the member fields are filled only for a non-empty
        // stored string; otherwise they are left as inflated.
        if (!TextUtils.isEmpty(memberDetails)) {
            memberName.setText(response.getMemberFirstName()+" "+ response.getMemberLastName());
            memberAddress.setText(response.getAddress1());
            memberCity.setText(response.getCityName());
        }


    }

    /**
     * One action per call: without write permission it only requests it and captures nothing; a
     * capture needs a later call once permission is held.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {



            // Sized to the scroll view's single child, its full content height rather than the
            // visible window; the scroll view itself is drawn.
            android.graphics.Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),bitmap, "Image" , "Captured ScreenShot" );



            Toast.makeText(getActivity(), "Screen Captured.", Toast.LENGTH_SHORT).show();

        }



    }
}
