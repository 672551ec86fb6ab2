/*
 * Shows notifications in a RecyclerView, one row per NotificationListData entry in the list given
 * to the constructor. onCreateViewHolder inflates the row layout, and the ViewHolder fills its
 * view fields through ButterKnife. onBindViewHolder then sets the title, message and sent time,
 * picks a background from the read status and loads the first attached file as an image. It also
 * installs a click handler that replaces container_main with NotificationDescriptionFragment,
 * carrying the tapped item as its argument.
 */
package com.fentalin.phoenixclub.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.model.notificationmodel.NotificationListData;
import com.fentalin.phoenixclub.view.fragment.NotificationDescriptionFragment;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder>{

    /**
     * The list is stored as given and read on every count and bind, so it must stay non-null for
     * the adapter's life.
     */
    private List<NotificationListData> notifications;
    NotificationListAdapter.OnItemClickListener itemClickListener;
    FragmentActivity activity;
    public NotificationListAdapter(FragmentActivity activity, List<NotificationListData> notifications) {
        this.activity = activity;
        this.notifications = notifications;
        // size() is called here, so a null list throws at construction.
        Log.i("TAG", "NotificationListAdapter: "+notifications.size());

    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notifications_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.i("TAG", "NotificationTime: "+notifications.get(position).getSentOn());
        // A non-recyclable holder is not returned to RecyclerView's pool, so each bound row keeps
        // its own views rather than being reused for another position.
        holder.setIsRecyclable(false);
        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMsg());
        holder.notificationTime.setText(notifications.get(position).getSentOn());

        // Status "1" marks a read notification
        if(notifications.get(position).getStatus().equals("1"))
        {

            // Only status "1" gets graybg; any other value gets darkgreybg. getStatus() must not
            // return null, because equals is called on it.
            holder.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.graybg));
        }else{
            holder.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.darkgreybg));
        }
        // An image loads only when the file list has an entry and its first entry is non-empty.
        // For example, ["", "b.jpg"] loads nothing, since only index 0 is checked. Otherwise the
        // ImageView keeps its layout drawable. getFilename() must return a non-null list.
        if(notifications.get(position).getFilename().size()>0) {
            if(!TextUtils.isEmpty(notifications.get(position).getFilename().get(0))){
                // Glide ties the load to the activity's lifecycle and shows app_icon until the
                // first file arrives.
                Glide.with(activity).load(notifications.get(position).getFilename().get(0)).placeholder(R.drawable.app_icon).into(holder.image);

            }
        }
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new fragment and replaces whatever is in container_main. No
                // back-stack entry is added for the transaction.
                Fragment _fragment = new NotificationDescriptionFragment();
                Bundle _args = new Bundle();
                // The item goes in as a Serializable under "notificationData", so
                // NotificationListData must be Serializable and the description fragment must read
                // that same key.
                _args.putSerializable("notificationData", notifications.get(position));
                _fragment.setArguments(_args);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, _fragment).commit();

            }
        });

    }


    @Override
    public int getItemCount() {
        Log.e("nsize", String.valueOf(notifications.size()));
        return notifications.size();
    }

    /**
     * Callback taking the clicked view and its position; setOnItemClickListener stores it in
     * itemClickListener.
     */
    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so an id names a slot in the list, not a particular
        // notification.
        return i;
    }
    public void setOnItemClickListener(final NotificationListAdapter.OnItemClickListener mItemClickListener) {

        this.itemClickListener = mItemClickListener;
    }



    /**
     * Inner (non-static) holder for one row. ButterKnife.bind in the constructor fills every
     * annotated field, so all of them are set before onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;

        @BindView(R.id.RelativeLayout1)
        RelativeLayout RelativeLayout1;
        @BindView(R.id.main_Layout)
        LinearLayout mainLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
