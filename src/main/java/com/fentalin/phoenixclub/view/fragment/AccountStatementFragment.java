/*
 * Shows the logged-in member's ledger as a list. onCreateView reads the profile arguments and the
 * stored member code, builds the presenter, and calls loadStatement. Until a date range has been
 * chosen, loadStatement asks for the default statement; after that it runs a range search. The
 * toolbar calendar runs pickDates, which chains a from-date dialog into a to-date dialog, stores
 * both dates as yyyy-MM-dd, and reloads. The presenter answers through setAccountStatements.
 * onDestroyView drops the views and unhooks the calendar.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.adapter.AccountStatementListAdapter;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.accountstatement.AccountStatementsResponse;
import com.fentalin.phoenixclub.model.accountstatement.LedDetail;
import com.fentalin.phoenixclub.presenter.AccountStatementPresenter;
import com.fentalin.phoenixclub.presenter.AccountStatementPresenterImpl;
import com.fentalin.phoenixclub.receiver.ConnectivityReceiverNew;
import com.fentalin.phoenixclub.view.activity.MainActivity;
import com.fentalin.phoenixclub.view.base.BaseFragment;
import com.fentalin.phoenixclub.view.viewinterfaces.AccountStatementView;

import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The member's ledger (arguments Name, Category, MemberId, Balance from the profile; member code
 * from MEMCODE). The toolbar's calendar asks for a from and a to date and reloads the ledger for
 * that range.
 */
public class AccountStatementFragment extends BaseFragment implements AccountStatementView, OnBackPressedListener {

    /** Date format of the member service (sdate/edate, like LedgerShowDet's vdate). */
    static final String SERVICE_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Set in onCreateView and set to null in onDestroyView; setAccountStatements uses the null to
     * detect a response that arrives after the view is gone.
     */
    RecyclerView recyclerView;
    TextView noData;
    AccountStatementPresenter presenter;
    String name;
    /**
     * Name, category, member id and balance are passed unchanged to the adapter; each stays null
     * if the fragment has no arguments.
     */
    String category;
    String memberId;
    String balance;
    /**
     * Read again on every view creation, so a member code saved by a new login is used the next
     * time the view is built.
     */
    String memCode;
    /** The range last searched; kept while this fragment waits on the back stack. */
    String fromDate;
    /**
     * Set together with fromDate in pickDates; loadStatement tests only fromDate, which is safe
     * because the two are always assigned as a pair.
     */
    String toDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_statement_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewStatement);
        noData = view.findViewById(R.id.statementNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setToolbar();

        if (getArguments() != null) {
            name = getArguments().getString("Name");
            category = getArguments().getString("Category");
            memberId = getArguments().getString("MemberId");
            balance = getArguments().getString("Balance");
        }
        memCode = Singleton.getinstance().getValue(getActivity(), Singleton.Keys.MEMCODE.name());
        presenter = new AccountStatementPresenterImpl(getActivity(), this);
        loadStatement();
        return view;
    }

    private void setToolbar() {
        MainActivity main = MainActivity.getInstance();
        main.noticeBoard.setVisibility(View.VISIBLE);
        main.logout.setVisibility(View.VISIBLE);
        main.notificationList.setVisibility(View.VISIBLE);
        main.notLogout.setVisibility(View.VISIBLE);
        main.calender.setVisibility(View.VISIBLE);
        // The listener runs only after a tap, and by then onCreateView has finished, so presenter
        // and memCode are set before pickDates can call loadStatement.
        main.calender.setOnClickListener(v -> pickDates());
    }

    private void loadStatement() {
        // When offline, a snackbar replaces the request and the list keeps whatever it already
        // showed.
        if (!ConnectivityReceiverNew.isConnected()) {
            Singleton.getinstance().showSnackAlert(getActivity(), getActivity().findViewById(android.R.id.content),
                    getString(R.string.dialog_message_no_internet));
        } else if (fromDate == null) {
            // fromDate is null until pickDates completes, so the first load always takes this
            // branch.
            presenter.getAccountStatements(memCode, true);
        } else {
            presenter.getAccountStatementsSearch(true, memCode, fromDate, toDate);
        }
    }

    /** Asks for the from date, then the to date, then searches that range. */
    void pickDates() {
        Calendar today = Calendar.getInstance();
        // Both pickers open on today's date. The to-date dialog is built inside the from-date
        // callback so that its lower bound can come from the start date just chosen.
        DatePickerDialog fromDialog = new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            Calendar start = day(year, month, day);
            DatePickerDialog toDialog = new DatePickerDialog(getActivity(), (picker2, year2, month2, day2) -> {
                Calendar end = day(year2, month2, day2);
                // An end before the start shows an error and returns before the stored range
                // changes, so there is no reload. A start and end on the same day are equal, not
                // before, so they pass.
                if (end.before(start)) {
                    Toast.makeText(getActivity(), R.string.err_date_range, Toast.LENGTH_LONG).show();
                    return;
                }
                // Locale.US keeps the digits ASCII on any device. Calendar months start at zero,
                // so month 2 with day 5 formats as 03-05 in the MM-dd part.
                SimpleDateFormat format = new SimpleDateFormat(SERVICE_DATE_FORMAT, Locale.US);
                fromDate = format.format(start.getTime());
                toDate = format.format(end.getTime());
                loadStatement();
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // The picker will not offer a to date earlier than the chosen start date.
            toDialog.getDatePicker().setMinDate(start.getTimeInMillis());
            toDialog.setTitle(R.string.to_date);
            toDialog.show();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The from date cannot be later than today.
        fromDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        fromDialog.setTitle(R.string.from_date);
        fromDialog.show();
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, including the time of day, before the date is set. Both ends
        // are built the same way, so before() compares whole days only.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    @Override
    public void setAccountStatements(AccountStatementsResponse response) {
        // The presenter may answer after onDestroyView has set the views to null.
        if (recyclerView == null) {
            return;
        }
        ArrayList<LedDetail> entries = response.getLedDetails();
        // The adapter shows one row fewer than it gets, so fewer than two entries show nothing.
        if (entries == null || entries.size() < 2) {
            recyclerView.setAdapter(null);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        noData.setVisibility(View.GONE);
        recyclerView.setAdapter(new AccountStatementListAdapter(getActivity(), name, category, memberId, balance,
                entries, getActivity().getSupportFragmentManager()));
    }

    @Override
    public void onBackPressed() {
        // Back always puts up a new member profile instead of popping the back stack.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_main, new MemberProfileFragment()).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        noData = null;
        // MainActivity.getInstance may return null here, hence the check. The calendar is hidden
        // and its listener removed, so a later tap cannot call pickDates on this destroyed view.
        MainActivity main = MainActivity.getInstance();
        if (main != null) {
            main.calender.setOnClickListener(null);
            main.calender.setVisibility(View.GONE);
        }
    }
}
