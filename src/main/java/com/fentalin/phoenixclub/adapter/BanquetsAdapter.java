/*
 * Lists banquet categories from a BanquetsResponse by name and opens BanquetsDescriptionFragment
 * for the one tapped. The row count and each row's text both come from
 * banquetsResponse.getData().getCategoryData(), so that response must hold data and a category
 * list before the adapter is attached to a RecyclerView.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.model.banquets.BanquetsResponse;
import com.fentalin.phoenixclub.view.fragment.BanquetsDescriptionFragment;

public class BanquetsAdapter extends RecyclerView.Adapter<BanquetsAdapter.SportsViewHolder> {

    private BanquetsResponse banquetsResponse;
    Context context;
    FragmentManager fragmentManager;


    public BanquetsAdapter(Context context, BanquetsResponse banquetsResponse, FragmentManager fragmentManager) {
        this.banquetsResponse = banquetsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }


    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_banquets_item, parent, false);
        return new SportsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder holder, int position) {
        // position indexes the same category list that getItemCount measures, so it stays in range
        // while the response is unchanged.
        holder.banquetsName.setText(banquetsResponse.getData().getCategoryData().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new BanquetsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The whole category object goes into the bundle under the name of the
                // BANQUETSCATEGORYDAT enum constant, which requires it to be Serializable; the row
                // position is passed alongside it.
                bundle.putSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name(), banquetsResponse.getData().getCategoryData().get(position));
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                // Unlike the ledger detail screens, this transaction is not added to the back
                // stack.
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return banquetsResponse.getData().getCategoryData().size();
    }


    public class SportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banquetsName)
        TextView banquetsName;

        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
