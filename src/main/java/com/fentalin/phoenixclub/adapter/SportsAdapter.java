/*
 * Lists sport categories from a SportsResponse as rows showing each category's name. Every count
 * and lookup goes through sportsResponse.getData().getCategoryData(), so that chain must stay
 * non-null while the adapter is attached. Tapping a row replaces container_main, using the
 * fragment manager passed in, with SportsDescriptionFragment, and passes it the chosen category
 * together with its position.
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
import com.fentalin.phoenixclub.model.sports.SportsResponse;
import com.fentalin.phoenixclub.view.fragment.SportsDescriptionFragment;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsViewHolder>{

    private SportsResponse sportsResponse;
    Context context;
    FragmentManager fragmentManager;
    public SportsAdapter(Context context, SportsResponse sportsResponse, FragmentManager fragmentManager) {

        this.sportsResponse = sportsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;

    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the actual attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sports_item, parent, false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsViewHolder holder, final int position) {
        holder.sportsName.setText(sportsResponse.getData().getCategoryData().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment _fragment = new SportsDescriptionFragment();
                Bundle _args = new Bundle();
                // The key is the enum constant's name() string, so the reading fragment must use
                // the same constant. The category object must be Serializable.
                _args.putSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name(), sportsResponse.getData().getCategoryData().get(position));
                // This is the position captured when the row was bound, sent alongside the
                // category.
                _args.putInt("position", position);
                _fragment.setArguments(_args);
                fragmentManager.beginTransaction().replace(R.id.container_main, _fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the category list size, and onBindViewHolder indexes that same list
        // by position.
        return sportsResponse.getData().getCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sportsName)
        TextView sportsName;

        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
