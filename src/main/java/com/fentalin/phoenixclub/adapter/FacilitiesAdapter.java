/*
 * Shows a RecyclerView of facility tiles, each with a caption and a background image, and swaps
 * the fragment in the main container when a tile is tapped. Captions and image resources come from
 * two parallel lists matched by index, and the row count follows the caption list only. The tap
 * handler maps fixed positions to four fragment screens, so the caption order must match that
 * mapping.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.view.fragment.ChildrensCornerFragment;
import com.fentalin.phoenixclub.view.fragment.ClubBarFragment;
import com.fentalin.phoenixclub.view.fragment.GymnasiumFragment;
import com.fentalin.phoenixclub.view.fragment.PleasureGardenFragment;

import java.util.ArrayList;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.MyViewHolder> {
    Context context;
    private ArrayList<String> menuListItemName;
    /**
     * Drawable resource ids, one per caption. This list must be at least as long as
     * menuListItemName, or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<Integer> menuListItemImages;
    FragmentManager fragmentManager;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {
        viewHolder.recreationItemText.setText(menuListItemName.get(position));
        viewHolder.recreationItemBg.setBackgroundResource(menuListItemImages.get(position));
        // The handler captures the bound position. A row rebound to another position gets a new
        // listener here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGoToFragment(position);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_facilities_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Raw ArrayList parameters are stored without element checks. A list holding anything other
     * than String or Integer fails only at bind time, with a ClassCastException.
     */
    public FacilitiesAdapter(Context context, ArrayList menuListItemName, ArrayList menuListItemImages, FragmentManager fragmentManager) {
        this.context = context;
        this.menuListItemName = menuListItemName;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Position 0 opens GymnasiumFragment, 1 opens ChildrensCornerFragment, 2 opens ClubBarFragment
     * and 3 opens PleasureGardenFragment. Any other position does nothing. Each case replaces
     * whatever is in R.id.container_main and does not add the transaction to the back stack.
     */
    private void onClickGoToFragment(int position) {
        switch (position){
            case 0:
                GymnasiumFragment fragmentGymnasium = new GymnasiumFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, fragmentGymnasium).commit();
                break;
            case 1:
                ChildrensCornerFragment childrensCornerFragment = new ChildrensCornerFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, childrensCornerFragment).commit();
                break;
            case 2:
                ClubBarFragment clubBarFragment = new ClubBarFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, clubBarFragment).commit();
                break;
            case 3:
                PleasureGardenFragment pleasureGardenFragment = new PleasureGardenFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, pleasureGardenFragment).commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the caption count alone.
        return menuListItemName.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recreation_item_text)
        TextView recreationItemText;
        @BindView(R.id.recreation_item_bg)
        LinearLayout recreationItemBg;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
