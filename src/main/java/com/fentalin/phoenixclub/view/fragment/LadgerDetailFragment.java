/*
 * Shows one bill: item lines in a list, tax, cess and discount rows, quantity and amount totals,
 * and company and member headers. onCreateView reads the bill number, date and account code from
 * the arguments. When a connection is reported, it converts the date to yyyy-MM-dd and asks a
 * LedgerDetailPresenter for the bill; offline it swaps the scroll view for a no-internet layout.
 * setLedgerDetail, the LedgerDetailView method of the fragment given to that presenter, fills the
 * bound views. Retry rebuilds the view to fetch again, and print saves the scrolled content as an
 * image when storage permission is held.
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

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.LedgerDetailAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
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
 * Implements OnBackPressedListener so back leaves through onBackPressed, and LedgerDetailView so
 * the presenter made in onCreateView can be handed this fragment as its view.
 */
public class LadgerDetailFragment extends BaseFragment implements OnBackPressedListener, LedgerDetailView {
    Unbinder unbinder;
    @BindView(R.id.recyclerViewBillDetail)
    RecyclerView recyclerViewBillDetail;
    /**
     * Each tax, cess and discount value below has its text view plus a layout around it;
     * setLedgerDetail hides the layout, label and all, when the value is zero.
     */
    @BindView(R.id.totalDiscount)
    TextView totalDiscount;
    @BindView(R.id.totalDiscountLayout)
    LinearLayout totalDiscountLayout;
    @BindView(R.id.totalRate)
    TextView totalRate;
    @BindView(R.id.totalQty)
    TextView totalQty;
    @BindView(R.id.secondItemName)
    TextView secondItemName;
    @BindView(R.id.fourthItemName)
    TextView fourthItemName;
    @BindView(R.id.tax1)
    TextView tax1;
    @BindView(R.id.tax1Layout)
    LinearLayout tax1Layout;
    @BindView(R.id.totalCess)
    TextView totalCess;
    @BindView(R.id.totalCessLayout)
    LinearLayout totalCessLayout;
    @BindView(R.id.tax2)
    TextView tax2;
    @BindView(R.id.tax2Layout)
    LinearLayout tax2Layout;
    @BindView(R.id.grandTotalLayout)
    LinearLayout grandTotalLayout;
    @BindView(R.id.finalTotal)
    TextView finalTotal;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.comAddress)
    TextView comAddress;
    @BindView(R.id.memberCity)
    TextView memberCity;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.memberAddress)
    TextView memberAddress;
    @BindView(R.id.voucherNumber)
    TextView voucherNumber;
    @BindView(R.id.fifthItemName)
    TextView fifthItemName;
    @BindView(R.id.middleLayout)
    LinearLayout middleLayout;
    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.billDate)
    TextView billDate;
    @BindView(R.id.comCityState)
    TextView comCityState;
    @BindView(R.id.billdetailTag)
    TextView billdetailTag;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.mainLayouyt)
    RelativeLayout mainLayouyt;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.printScreen)
    ImageView printScreen;
    /**
     * Made visible, with scrollView gone, only when onCreateView finds no connection; its retry
     * button rebuilds the view.
     */
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    Button retryBtn;

    /**
     * Set from the arguments; the header prints billNumber and billDateValue unchanged, so it
     * shows the incoming date, not the converted one.
     */
    String billNumber;
    String accountCode;
    String billDateValue;

    /**
     * The activity's content view, used as the anchor of the no-internet snack alert.
     */
    ViewGroup contentRoot;

    LedgerDetailPresenter presenter;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write are requested together under REQUEST_EXTERNAL_STORAGE, while only write is
     * checked before capturing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Paints the background drawable, or solid white when there is none, so the saved image has no
     * transparent areas, then draws the view on top at the caller's width and height.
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
     * Turning off nested scrolling lets the list scroll as part of the outer NestedScrollView
     * instead of on its own.
     */
    private void setRecyclerView() {
        LinearLayoutManager LLManager = new LinearLayoutManager(getActivity());
        recyclerViewBillDetail.setLayoutManager(LLManager);
        recyclerViewBillDetail.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = new LadgerDetailFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        fragmentManager.popBackStack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This local view is the inflated root, left unattached for the fragment manager to add to
        // container; it is not the bound field of the same name.
        View view = inflater.inflate(R.layout.layout_ledger_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        contentRoot = getActivity().findViewById(android.R.id.content);
        setRecyclerView();
        presenter = new LedgerDetailPresenterImpl(getActivity(), this);

        // Only BillDate has a default, the empty string; without any arguments all three fields
        // stay null, and a null date reaches the parse below.
        if (getArguments() != null) {
            billNumber = getArguments().getString("BillNumber");
            billDateValue = getArguments().getString("BillDate", "");
            accountCode = getArguments().getString("AccountCode");
        }

        if (ConnectivityReceiverNew.isConnected()) {

            // The bill date arrives as e.g. "05 March 2021" and goes to the presenter as
            // "2021-03-05". The input format pins Locale.US so English month names still parse on
            // devices set to other languages. A date in any other form goes as it is.
            DateFormat formatInput = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            DateFormat formatOutput = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Date date = null;
            try {
                date = formatInput.parse(billDateValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An empty BillDate fails to parse, leaves date null and is sent as an empty string.
            String outputText = date == null ? billDateValue : formatOutput.format(date);
            Log.i("TAG", "Formated Date 1: " + billDateValue);
            Log.i("TAG", "Formated Date: " + outputText);

            presenter.getLedgerDetail(billNumber, accountCode, outputText);
        }
        else {
            // Offline no request is made: the content and the print button are hidden and the
            // no-internet layout with its retry button takes their place.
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
                // Either asks for storage permission or, when write access is already granted,
                // saves the capture.
                verifyStoragePermissions(getActivity());
                break;

            case R.id.retryBtn:
                FragmentTransaction fragTransaction = null;
                if (getActivity() != null) {
                    fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Detaching and reattaching in one transaction destroys and recreates the
                    // view, so onCreateView runs again: arguments are reread, connectivity is
                    // rechecked and the bill is fetched anew.
                    fragTransaction.detach(this).attach(this).commit();
                }
                break;

        }

    }

    /**
     * String.format uses the device locale, so 12.5 shows as "12.50", or "12,50" where the comma
     * is the decimal mark.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse) {
        Log.i("TAG", "onClicSSS: " + ledgerDetailResponse.getVoucherNo());

        LedgerDetailAdapter ledgerDetailAdapter = new LedgerDetailAdapter(getActivity(), ledgerDetailResponse.getBillDetails());
        recyclerViewBillDetail.setAdapter(ledgerDetailAdapter);
        double totalTax1 = ledgerDetailResponse.getTotalTax1();
        double totalTax2 = ledgerDetailResponse.getTotalTax2();
        double totalCessVal = ledgerDetailResponse.getTotalCess();
        int totalDiscountVal = ledgerDetailResponse.getTotalDisc();

        // Exactly zero hides the row instead of printing 0.00; 18.0 shows as "18.00". Nothing here
        // makes a hidden row visible again for this view.
        if (totalTax1 != 0.0) {
            tax1.setText(String.format("%.2f", totalTax1));
        } else {
            tax1Layout.setVisibility(View.GONE);
        }

        if (totalTax2 != 0.0) {

            tax2.setText(String.format("%.2f", totalTax2));
        } else {
            tax2Layout.setVisibility(View.GONE);
        }

        if (totalCessVal != 0.0) {

            totalCess.setText(String.format("%.2f", totalCessVal));
        } else {
            totalCessLayout.setVisibility(View.GONE);
        }

        // The discount is an int, widened to double for %.2f, so 15 shows as "15.00".
        if (totalDiscountVal != 0) {
            totalDiscount.setText(String.format("%.2f", (double) totalDiscountVal));

        } else {
            totalDiscountLayout.setVisibility(View.GONE);
        }

        // The list needs at least one entry, as get(0) and get(listSize - 1) index into it; with a
        // single entry both pick the same item.
        int listSize = ledgerDetailResponse.getBillDetails().size();

        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(0).getQty());
        Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(0).getAmount());
        // the last bill item carries the totals
       totalQty.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(listSize - 1).getQty()));
         Log.i("TAG", "setLedgerDetailSize: " + ledgerDetailResponse.getBillDetails().get(listSize - 1).getQty());
        totalAmount.setText(String.valueOf(ledgerDetailResponse.getBillDetails().get(listSize - 1).getAmount()));


        // Company and member details are read without null checks, so the response must include
        // both.
        CompDetails compDetails = ledgerDetailResponse.getCompDetails();
        comName.setText(compDetails.getCompName());
        comAddress.setText(compDetails.getCompAdress1());
        comCityState.setText(compDetails.getCompCity());
        billDate.setText("Bill Date - "+billDateValue);
        voucherNumber.setText("Bill No - "+billNumber);
        // The grand total is the response's voucher amount, printed with String.valueOf, not to
        // two decimals.
        finalTotal.setText(String.valueOf(ledgerDetailResponse.getVoucherAmt()));
        memberName.setText(ledgerDetailResponse.getMemDetails().getMemberName());
        memberAddress.setText(ledgerDetailResponse.getMemDetails().getMemberAddress1());
        memberCity.setText(ledgerDetailResponse.getMemDetails().getMemberCity());

    }

    /**
     * Does one thing per call: without write permission it only asks and captures nothing, so a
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



            // Sized from the scroll view's single child, i.e. its full content height rather than
            // the visible window, while the scroll view itself is what gets drawn.
            android.graphics.Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());

            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),bitmap, "Image" , "Captured ScreenShot" );



            Toast.makeText(getActivity(), "Screen Captured.", Toast.LENGTH_SHORT).show();

        }



    }
}
