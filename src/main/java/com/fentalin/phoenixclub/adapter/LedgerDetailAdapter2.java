/*
 * Shows a ledger as ordinary detail rows followed by tax rows, all in one RecyclerView list. The
 * constructor adds up both lists from the response and stores the total in itemCount.
 * onBindViewHolder uses the position to pick a row from getLedDetails or, offset by that list's
 * size, from getLedTaxDetails. Each row shows the credit amount when one is present and the debit
 * amount otherwise. A divider appears only under the last detail row, and only when tax rows
 * follow.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class LedgerDetailAdapter2 extends RecyclerView.Adapter<LedgerDetailAdapter2.ViewHolder> {

    LedgerDetailResponse response;
    Context context;
    List<LedgerDetailsItem> ledgerDetails;
    List<LedgerDetailsItem> ledgerTaxDetails;
    /**
     * Combined copy of both lists. Only its size is read, to set itemCount.
     */
    List<LedgerDetailsItem> allItems = new ArrayList<>();
    /**
     * itemCount is fixed at construction, so later changes to the response lists are not
     * reflected. taxIndex is a field reused across binds rather than a local.
     */
    int itemCount,taxIndex;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Log.i("TAG", "LedgerDetailAdapter21: "+response.getLedDetails().size());
        Log.i("TAG", "LedgerDetailAdapter21: "+i);
        // Example: with 3 detail rows and 2 tax rows, itemCount is 5. Positions 0 to 2 take this
        // branch, and positions 3 and 4 take the tax branch.
        if (i < response.getLedDetails().size()) {
            LedgerDetailsItem details = ledgerDetails.get(i);
            viewHolder.srNo.setText(String.valueOf(details.getSrNo()));
            viewHolder.details.setText(details.getDetails());

            // TextUtils.isEmpty treats a null or empty credit string as no credit, so the debit
            // amount is shown in the same column.
            if (TextUtils.isEmpty(details.getCrAmount())) {

                viewHolder.drAmount.setText(details.getDrAmount());
            } else {
                viewHolder.drAmount.setText(details.getCrAmount());
            }
            Log.i("TAG", "onBindViewHolder: "+details.getDrAmount());
            // In the example the divider shows only at position 2, and only when tax rows exist.
            // Every other bind hides it, which also resets recycled rows.
            if (i == response.getLedDetails().size() - 1 && response.getLedTaxDetails().size() > 0) {
                viewHolder.viewInrecycler.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewInrecycler.setVisibility(View.GONE);
            }
        } else {
            if (response.getLedTaxDetails().size()>0) {
                viewHolder.viewInrecycler.setVisibility(View.GONE);
                // Tax rows are indexed from zero after the detail rows. Position 4 in the example
                // gives taxIndex 4 - 3 = 1.
                taxIndex = i - response.getLedDetails().size();
                LedgerDetailsItem details = response.getLedTaxDetails().get(taxIndex);
                if (i == response.getLedDetails().size()) {
                    taxIndex = 0;
                    viewHolder.details.setText(details.getDetails());

                    // Tax rows carry no serial number. The field is blanked so a recycled detail
                    // row does not leave its number behind.
                    viewHolder.srNo.setText("");
                    if (TextUtils.isEmpty(details.getCrAmount())) {

                        viewHolder.drAmount.setText(details.getDrAmount());
                    } else {
                        viewHolder.drAmount.setText(details.getCrAmount());
                    }
                } else {
                    viewHolder.srNo.setText("");
                    viewHolder.details.setText(details.getDetails());

                    if (TextUtils.isEmpty(details.getCrAmount())) {

                        viewHolder.drAmount.setText(details.getDrAmount());
                    } else {
                        viewHolder.drAmount.setText(details.getCrAmount());
                    }
                }
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ledger_detail_item2, viewGroup, false);
        return new ViewHolder(view);
    }

    public LedgerDetailAdapter2(Context context, LedgerDetailResponse response) {
        allItems.clear();
        this.context = context;
        this.response = response;
        ledgerDetails = response.getLedDetails();
        for (LedgerDetailsItem item : ledgerDetails){
            allItems.add(item);
        }
        Log.i("TAG", "LedgerDetailAdapter2: "+response.getLedDetails().size());

        // An empty tax list adds nothing and leaves ledgerTaxDetails null. onBindViewHolder reads
        // the tax list from response, not from this field.
        if (!response.getLedTaxDetails().isEmpty()) {
            ledgerTaxDetails = response.getLedTaxDetails();
            allItems.addAll(ledgerTaxDetails);
        }
        itemCount = allItems.size();
    }


    @Override
    public int getItemCount() {
        Log.i("TAG", "onBindViewHolder: " +itemCount);
        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srNo)
        TextView srNo;
        @BindView(R.id.details)
        TextView details;
        @BindView(R.id.drAmount)
        TextView drAmount;
        @BindView(R.id.viewInrecycler)
        View viewInrecycler;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
