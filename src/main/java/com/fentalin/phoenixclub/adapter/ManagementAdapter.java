/*
 * Shows board and management members in a RecyclerView, one card per BoardAndManagementData entry.
 * onCreateViewHolder inflates the item layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the name, post and photo for a position. The adapter
 * reads the list it was handed directly, so getItemCount and every bind see that list's current
 * size and order.
 */
package com.fentalin.phoenixclub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.boardandmanagement.BoardAndManagementData;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ViewHolder> {

    /**
     * Kept as the caller's reference, not a copy; the caller must notify the adapter after
     * changing it.
     */
    List<BoardAndManagementData> boardItems;
    FragmentActivity activity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_Post)
        TextView textPost;
        @BindView(R.id.main_linear)
        RelativeLayout mainLinear;
        @BindView(R.id.cardview)
        CardView cardview;

        public ViewHolder(View view) {
            super(view);
            // After this call every @BindView field is set, before onBindViewHolder reads any of
            // them.
            ButterKnife.bind(this,view);
        }
    }

    public ManagementAdapter(FragmentActivity activity, List<BoardAndManagementData> boardItems) {
        this.activity=activity;
        this.boardItems=boardItems;
    }

    @Override
    public int getItemCount() {
        return boardItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_management_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textName.setText(boardItems.get(position).getName());
        // TextUtils.isEmpty is true for null and for "", so a member with no post loses that line
        // (GONE) instead of showing an empty gap.
        if(!TextUtils.isEmpty(boardItems.get(position).getPosition())){
            holder.textPost.setText(boardItems.get(position).getPosition());
            // a recycled holder may have hidden this view before
            holder.textPost.setVisibility(View.VISIBLE);
        }else {
            holder.textPost.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(boardItems.get(position).getImages())){
            // Strips quote and backslash characters and encodes spaces; for example a stored value
            // of "my pic.jpg" wrapped in quotes becomes my%20pic.jpg.
            String image=boardItems.get(position).getImages().replace("\"","").replace("\\","").replaceAll(" ", "%20");
            // The app icon shows until the download finishes.
            Glide.with(activity).load(image).placeholder(R.drawable.app_icon).into(holder.image);
        } else {
            // No photo: the app icon, as in the layout, and no earlier member's load lands here.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(R.drawable.app_icon);
        }
    }
}
