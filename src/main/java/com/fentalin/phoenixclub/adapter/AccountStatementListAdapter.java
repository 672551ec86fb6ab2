/*
 * Lists the ledger entries of an account statement and opens a detail screen when an entry is
 * tapped. The constructor receives the header values (name, category, member id, balance), the
 * entries and a FragmentManager. onBindViewHolder hands each position to the holder's setData,
 * which reads both the header strings and ledgerDetails from the enclosing adapter. Row 0 combines
 * the header with the first entry, and later rows show one entry each. A tap on a row's layout2
 * picks one of two detail fragments by the bill number's prefix and puts it into container_main.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.accountstatement.LedDetail;
import com.fentalin.phoenixclub.view.fragment.LadgerDetailFragment;
import com.fentalin.phoenixclub.view.fragment.LadgerDetailFragment2;

import java.util.ArrayList;

public class AccountStatementListAdapter extends RecyclerView.Adapter<AccountStatementListAdapter.LedgeViewHolder> {
    /**
     * Entries in display order; index 0 also feeds the header row.
     */
    ArrayList<LedDetail> ledgerDetails;
    Context context;
    /**
     * The header values shown on row 0, each only when non-empty.
     */
    String accountName;
    String category;
    String memberId;
    String balance;
    FragmentManager fragmentManager;


    public AccountStatementListAdapter(FragmentActivity context, String accountName, String category, String memberId, String balance, ArrayList<LedDetail> ledgerDetails, FragmentManager fragmentManager) {
        this.context = context;
        this.ledgerDetails = ledgerDetails;
        this.accountName  = accountName;
        this.category = category;
        this.memberId = memberId;
        this.balance = balance;
        this.fragmentManager = fragmentManager;

    }


    @NonNull
    @Override
    public LedgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_account_statement_item, parent, false);
        return new LedgeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull  LedgeViewHolder holder, int position) {
        holder.setData(position);
    }


    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: "+ledgerDetails.size());
        // The row count is one less than the list size: with 5 entries, positions 0 to 3 are shown
        // and the last entry in the list is not bound.
        return ledgerDetails.size()-1;
    }

    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Amount_text1)
        TextView AmountText1;
        @BindView(R.id.Amount1)
        TextView Amount1;
        @BindView(R.id.billnum_text1)
        TextView billnumText1;
        @BindView(R.id.billnum1)
        TextView billnum1;
        @BindView(R.id.billnum_lay1)
        LinearLayout billnumLay1;
        @BindView(R.id.narration_text1)
        TextView narrationText1;
        @BindView(R.id.Narration1)
        TextView Narration1;
        @BindView(R.id.CompanyName_text1)
        TextView CompanyNameText1;
        @BindView(R.id.CompanyName1)
        TextView CompanyName1;
        @BindView(R.id.BillDate_text)
        TextView BillDateText;
        @BindView(R.id.BillDate)
        TextView BillDate;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.Amount_text)
        TextView AmountText;
        @BindView(R.id.Amount)
        TextView Amount;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.billnum)
        TextView billnum;
        @BindView(R.id.billnum_lay)
        LinearLayout billnumLay;
        @BindView(R.id.narration_text)
        TextView narrationText;
        @BindView(R.id.Narration)
        TextView Narration;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.CompanyName)
        TextView CompanyName;
        @BindView(R.id.CrAmount_text)
        TextView CrAmountText;
        @BindView(R.id.CrAmount)
        TextView CrAmount;
        @BindView(R.id.DrAmount_text)
        TextView DrAmountText;
        @BindView(R.id.DrAmount)
        TextView DrAmount;
        @BindView(R.id.Balance_text)
        TextView BalanceText;
        @BindView(R.id.Balance)
        TextView Balance;
        @BindView(R.id.CrDr_text)
        TextView CrDrText;
        @BindView(R.id.CrDr)
        TextView CrDr;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.layout2)
        LinearLayout layout2;


        public LedgeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Fills the row for position from the adapter's header strings and from ledgerDetails.
         * Position 0 sets only layout1's visibility and leaves layout2 as the layout or a previous
         * bind left it. Every other position hides layout1 and shows layout2.
         */
        public void setData(int position) {

            // Row 0 doubles as the header: it carries the account name, category, member id and
            // balance passed to the constructor, as well as the first ledger entry.
            if (position == 0) {
                layout1.setVisibility(View.VISIBLE);
                // Each header pair is written only when its string is non-empty (TextUtils.isEmpty
                // is true for null or zero length); otherwise both label and value keep what the
                // layout or a previous bind set.
                if (!TextUtils.isEmpty(accountName)) {
                    Amount1.setText(accountName);
                    AmountText1.setText("Name");
                }
                if (!TextUtils.isEmpty(category)) {
                    billnum1.setText(category);
                    billnumText1.setText("Category");
                }
                if (!TextUtils.isEmpty(memberId)) {
                    Narration1.setText(memberId);
                    narrationText1.setText("Member Id");
                }
                if (!TextUtils.isEmpty(balance)) {
                    CompanyName1.setText(balance);
                    CompanyNameText1.setText("Balance");
                }

                // Unlike the other branch, position 0 skips empty entry fields instead of clearing
                // them.
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getBillDate())) {
                    BillDate.setText(ledgerDetails.get(position).getBillDate());
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getBillNum())) {
                    billnum.setText(ledgerDetails.get(position).getBillNum());
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getNarration())) {
                    Narration.setText(ledgerDetails.get(position).getNarration());
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getCompanyName())) {
                    CompanyName.setText(ledgerDetails.get(position).getCompanyName());
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getCrDr())) {
                    AmountText.setText(ledgerDetails.get(position).getCrDr());

                }
                // The label comes from getDrAmount, not from the CrDr text: a debit amount above
                // zero gives Debit, and zero or less gives Credit, so a DrAmount of 250 shows
                // Debit. CrDr only decides whether a label is set at all.
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getCrDr())) {
                    if (ledgerDetails.get(position).getDrAmount() > 0) {
                        AmountText.setText("Debit");
                    } else {
                        AmountText.setText("Credit");
                    }
                }
                // String concatenation turns whatever getAmount returns into text, so setText gets
                // a CharSequence; a bare int would be read as a string resource id.
                Amount.setText("" + ledgerDetails.get(position).getAmount());
            } else {
                // Other positions clear each field they cannot fill, because a recycled holder may
                // still show values from the row it displayed before.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                Log.i("TAG", "Bill Date: "+ledgerDetails.get(position).getBillDate());

                // The bill date is tested only for null, while the fields below use
                // TextUtils.isEmpty, which also catches zero-length text.
                if (ledgerDetails.get(position).getBillDate() != null) {
                    Log.i("TAG", "setData: "+ledgerDetails.get(position).getBillDate());
                    BillDate.setText(ledgerDetails.get(position).getBillDate());
                } else {
                    BillDate.setText("");
                }

                if (!TextUtils.isEmpty(ledgerDetails.get(position).getBillNum())) {
                    billnum.setText(ledgerDetails.get(position).getBillNum());
                } else {
                    billnum.setText("");
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getNarration())) {
                    Narration.setText(ledgerDetails.get(position).getNarration());
                } else {
                    Narration.setText("");
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getCompanyName())) {
                    CompanyName.setText(ledgerDetails.get(position).getCompanyName());
                } else {
                    CompanyName.setText("");
                }
                if (!TextUtils.isEmpty(ledgerDetails.get(position).getCrDr())) {
                    if (ledgerDetails.get(position).getDrAmount() > 0) {
                        AmountText.setText("Debit");
                    } else {
                        AmountText.setText("Credit");
                    }
                } else {
                    AmountText.setText("");
                }
                Log.i("TAG", "setDataCrDr: "+ledgerDetails.get(position).getCrDr());
                Amount.setText("" + ledgerDetails.get(position).getAmount());
            }
            // The listener goes on layout2 for every position, including 0, and captures position,
            // so at tap time it reads the entry at that index of ledgerDetails.
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both detail fragments receive this same bundle, holding the entry's bill
                    // date, bill number and account code as strings under the keys BillDate,
                    // BillNumber and AccountCode.
                    Bundle bundle =new Bundle();
                    bundle.putString("BillDate", ledgerDetails.get(position).getBillDate());
                    bundle.putString("BillNumber",ledgerDetails.get(position).getBillNum());
                    bundle.putString("AccountCode",String.valueOf(ledgerDetails.get(position).getActCode()));
                    Log.i("TAG", "onClicSSS: "+ledgerDetails.get(position).getBillNum());
                    // The first two characters of the bill number pick the screen, ignoring case.
                    // SL opens LadgerDetailFragment, and FL or FB opens LadgerDetailFragment2. Any
                    // other prefix, or a bill number shorter than two characters, leaves the screen
                    // unchanged. Both screens go on the back stack, so Back returns to the statement.
                    String billNum = ledgerDetails.get(position).getBillNum();
                    // For a bill number such as SL1024, s is SL; for FB7 it is FB.
                    String s = billNum == null || billNum.length() < 2 ? "" : billNum.substring(0, 2);
                    if (s.equalsIgnoreCase("SL")) {
                        Fragment fragment = new LadgerDetailFragment();
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();

                    }
                    // These are two separate checks, but a two-character prefix can match only one
                    // of them, so at most one transaction is committed per tap.
                    if (s.equalsIgnoreCase("FL") || s.equalsIgnoreCase("FB")) {
                        Fragment fragment = new LadgerDetailFragment2();
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.container_main, fragment).addToBackStack(null).commit();

                    }


                }
            });
        }
    }

}
