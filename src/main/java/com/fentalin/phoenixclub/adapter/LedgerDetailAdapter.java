/*
 * Lists the item lines of a bill, one row per BillDetailsItem, showing its serial number, name,
 * quantity, rate and amount. The list is kept by reference from the constructor and read on each
 * bind. Quantity, rate and amount are turned into text with String.valueOf before display.
 */
package com.fentalin.phoenixclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.ledgerdetail.BillDetailsItem;

import java.util.List;

public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.ViewHolder> {
    FragmentActivity activity;
    List<BillDetailsItem> billDetails;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BillDetailsItem details = billDetails.get(i);

        viewHolder.srNo.setText(details.getSrNo());
        viewHolder.itemName.setText(details.getItemName());
        viewHolder.qty.setText(String.valueOf(details.getQty()));
        viewHolder.rate.setText(String.valueOf(details.getRate()));
        viewHolder.amount.setText(String.valueOf(details.getAmount()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the activity's inflater and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.ledger_detail_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public LedgerDetailAdapter(FragmentActivity activity, List<BillDetailsItem> billDetails) {
        this.activity = activity;
        this.billDetails = billDetails;
    }

    @Override
    public int getItemCount() {
        return billDetails.size() -1;
    }

    /**
     * ButterKnife fills the fields in the constructor, so they are set before onBindViewHolder
     * runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srNo)
        TextView srNo;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.amount)
        TextView amount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

}
