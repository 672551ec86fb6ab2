/*
 * Runs a member payment in a fixed chain. onCreate prefills the amount from the stored balance,
 * and pay() checks the entry and connectivity, then fetches a hash off the main thread.
 * startGateway builds the gateway request from the stored profile, and recordPayment issues two
 * presenter calls once the gateway reports it paid. The presenter answers through the PaymentView
 * methods. showProgress and hideProgress share one lazily created dialog, and the paid flag lets
 * only one success leave the screen. The amount travels as a two-decimal, US-locale string from
 * pay() into the gateway request and both server records.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.HashResponse;
import com.fentalin.phoenixclub.model.MemberBalanceResponse;
import com.fentalin.phoenixclub.model.MemberDetailResponse;
import com.fentalin.phoenixclub.presenter.PaymentPresenter;
import com.fentalin.phoenixclub.presenter.PaymentPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.viewinterfaces.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import gateway.PaymentGateway;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pay screen (an activity, started by the profile's "pay now"). It offers the amount due from the
 * stored balance, asks payuhash.php for the hash, hands the payment to the gateway and, when paid,
 * records it (payment.php) and posts it to the member's account (ReceivePayment).
 */
public class PayFragment extends AppCompatActivity implements PaymentView {

    /** Date format of the member service (ReceivePayment's vdate). */
    static final String SERVICE_DATE_FORMAT = "yyyy-MM-dd";

    EditText amountEdit;
    PaymentPresenter presenter;
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate from the stored values; it names the payer in the gateway description
     * and is the account in both server records.
     */
    String memCode;
    /** Both server calls report success through onSuccessfullPayment; only the first one leaves. */
    boolean paid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_activity);
        amountEdit = findViewById(R.id.payAmount);
        memCode = Singleton.getinstance().getValue(this, Singleton.Keys.MEMCODE.name());
        presenter = new PaymentPresenterImpl(this, this);

        // Locale.US keeps the decimal separator a dot, so 1234.5 becomes "1234.50". With nothing
        // due the label still reads 0.00 but the field is left empty, so the member must type an
        // amount.
        double dueValue = amountDue();
        String due = String.format(Locale.US, "%.2f", dueValue);
        ((TextView) findViewById(R.id.amountDue)).setText(getString(R.string.pay_amount_due, due));
        amountEdit.setText(dueValue > 0 ? due : "");
        findViewById(R.id.payBtn).setOnClickListener(v -> pay());
    }

    /** The debit balance the profile stored (JSON of MemberBalanceResponse); a credit or no balance is 0. */
    private double amountDue() {
        // A missing stored value makes Gson return null and malformed JSON is caught; both fall
        // through to 0.
        try {
            MemberBalanceResponse balance = new Gson().fromJson(
                    Singleton.getinstance().getValue(this, Singleton.Keys.ACCOUNTBALANCEDATA.name()), MemberBalanceResponse.class);
            // Only a positive balance counts as due: 1500.0 is offered as is, while -250.0 (a
            // credit) or a null balance gives 0.
            if (balance != null && balance.getBalance() != null && balance.getBalance() > 0) {
                return balance.getBalance();
            }
        } catch (JsonParseException ignored) {
        }
        return 0;
    }

    /**
     * The gateway starts only from the hash reply's onNext, and only when that reply carries a
     * non-empty result.
     */
    private void pay() {
        Singleton.getinstance().hideSoftKeyboard(this, amountEdit);
        double value;
        try {
            // Text that does not parse, such as an empty field or "12a", becomes 0, so it is
            // rejected by the same check as zero or a negative amount.
            value = Double.parseDouble(amountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            amountEdit.setError(getString(R.string.err_pay_amount));
            amountEdit.requestFocus();
            return;
        }
        if (!ConnectivityReceiverNew.isConnected()) {
            showError(getString(R.string.dialog_message_no_internet));
            return;
        }
        // Reformatted to two decimals, so "99.5" becomes "99.50". This string, not the typed text,
        // reaches the gateway and both records, and it is final so the subscriber can capture it.
        final String amount = String.format(Locale.US, "%.2f", value);
        showProgress();
        // The request runs on the IO scheduler and its callbacks on the main thread, which is why
        // they may touch the dialog and toasts.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getHash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError(getString(R.string.dialog_message_internet_err));
                    }

                    @Override
                    public void onNext(HashResponse response) {
                        hideProgress();
                        // An empty result counts as a refusal. The server's error code is shown,
                        // and showError falls back to the generic network message if that is empty
                        // too.
                        if (TextUtils.isEmpty(response.getResult())) {
                            showError(response.getErrorCode());
                        } else {
                            startGateway(amount, response.getResult());
                        }
                    }
                });
    }

    private void startGateway(final String amount, String hash) {
        // TXN followed by the current millisecond count. It is final so the same id reaches
        // recordPayment as the transaction id.
        final String txnId = "TXN" + System.currentTimeMillis();
        MemberDetailResponse profile = null;
        // Missing or unreadable profile JSON leaves name, email and phone empty instead of
        // stopping the payment.
        try {
            profile = new Gson().fromJson(
                    Singleton.getinstance().getValue(this, Singleton.Keys.MEMBERPROFILEDATA.name()), MemberDetailResponse.class);
        } catch (JsonParseException ignored) {
        }
        String name = profile != null ? profile.getMemberFirstName() + " " + profile.getMemberLastName() : "";
        String email = profile != null ? profile.getEmailID() : "";
        String phone = profile != null ? profile.getMobileNo() : "";

        PaymentGateway.Request request = new PaymentGateway.Request(txnId, amount, "Member " + memCode, name, email, phone, hash);
        // On failure nothing is recorded and only a toast is shown. On success both server records
        // are sent.
        PaymentGateway.get().pay(this, request, new PaymentGateway.Callback() {
            @Override
            public void onPaid(PaymentGateway.Result result) {
                recordPayment(txnId, amount, result);
            }

            @Override
            public void onFailed(String message) {
                showError(message);
            }
        });
    }

    private void recordPayment(String txnId, String amount, PaymentGateway.Result result) {
        // One Date feeds both formats, so the created timestamp and the service date describe the
        // same instant.
        Date now = new Date();
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        // payment.php: transaction_id, reciept, card_type, order_info, amount, message, trans_ref,
        // created_date, trans_code_desc (the presenter's parameter names don't match them).
        presenter.onPayment(result.paymentId, txnId, result.mode, memCode, amount, result.message,
                result.bankReference, created, result.status);
        // ReceivePayment: custcode, vdate, amt, refno (again whatever the presenter calls them).
        presenter.onReceivePayment(memCode, new SimpleDateFormat(SERVICE_DATE_FORMAT, Locale.US).format(now),
                amount, result.paymentId);
    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is closing, since its window may no longer accept
        // one.
        if (isFinishing()) {
            return;
        }
        // Created on first use and reused afterwards. It is not cancelable, so it stays up until a
        // callback hides it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was made or it is already hidden, so every callback can call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessfullPayment(String message) {
        // The flag stops a second success report from showing another toast or starting
        // MainActivity again.
        if (paid) {
            return;
        }
        paid = true;
        hideProgress();
        Toast.makeText(this, R.string.payment_success, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Payment", true);
        // CLEAR_TOP brings back an existing MainActivity in the task and closes the screens above
        // it; the Payment extra is set to true.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        // An empty or null message shows the generic network error instead of a blank toast.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.dialog_message_internet_err) : message,
                Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        // The field is then dropped.
        progressDialog = null;
        super.onDestroy();
    }
}
