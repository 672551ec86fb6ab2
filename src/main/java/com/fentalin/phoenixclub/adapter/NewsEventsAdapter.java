/*
 * Lists news and event entries, and opens a popup with the full text and every picture when a row
 * is tapped. onBindViewHolder shows the title, the description rendered from HTML, and the first
 * image as a thumbnail. The click listener it installs builds an Image list from each of the
 * entry's URLs and passes it to a MyViewPagerAdapter inside a Dialog sized to 90% by 80% of the
 * display. The images field is replaced on each tap, so it holds only the pictures of the entry
 * opened last.
 */
package com.fentalin.phoenixclub.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Image;
import com.fentalin.phoenixclub.model.newsevents.NewsEventsData;

import java.util.ArrayList;

public class NewsEventsAdapter extends RecyclerView.Adapter<NewsEventsAdapter.NewsEventsViewHolder> {

    ArrayList<NewsEventsData> newsEventsList;
    Context context;
    /**
     * Rebuilt inside each row's click handler; all rows share this one field.
     */
    private ArrayList<Image> images;

    public class NewsEventsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_champ)
        ImageView imageChamp;
        @BindView(R.id.layImage)
        LinearLayout layImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public NewsEventsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public NewsEventsAdapter(Context context, ArrayList<NewsEventsData> newsEventsList) {
        this.context = context;
        this.newsEventsList = newsEventsList;
    }

    @Override
    public int getItemCount() {
        return newsEventsList.size();
    }

    @Override
    public NewsEventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_item, parent, false);
        return new NewsEventsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsEventsViewHolder holder, int position) {

        String title = newsEventsList.get(position).getName();
        Spanned description = Html.fromHtml(newsEventsList.get(position).getDescription());

        // Stays empty when the entry has no images, which sends the bind to the app-icon branch
        // below.
        String image = "";
        if (newsEventsList.get(position).getImage().size() > 0) {
            // Only the first URL becomes the thumbnail, with spaces encoded; for example "a b.png"
            // becomes "a%20b.png".
            image = newsEventsList.get(position).getImage().get(0).replaceAll(" ", "%20");
        }
        Log.i("TAG", "NoticeBoardImage: " + image);

        holder.name.setText(title);
        holder.description.setText(description);
        // override makes Glide decode at 120×120 pixels instead of the source size, with the app
        // icon shown while loading.
        if (!TextUtils.isEmpty(image))
            Glide.with(context).load(image).override(120, 120).placeholder(R.drawable.app_icon).into(holder.imageChamp);
        else
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));

        // Each bind sets a new listener, replacing the one left by the holder's previous row, so a
        // tap opens the entry at this position.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View view) {

                images = new ArrayList<>();
                images.clear();

                // Each raw URL is stored as the medium size, without the space encoding used for
                // the thumbnail.
                for (int i = 0; i < newsEventsList.get(position).getImage().size(); i++) {
                    Image newsEventsImage = new Image();
                    newsEventsImage.setMedium(newsEventsList.get(position).getImage().get(i));
                    images.add(newsEventsImage);
                }

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                LayoutInflater inflater = LayoutInflater.from(context);
                dialog.setContentView(inflater.inflate(R.layout.newseventspopup, null));
                // The size is a fraction of the whole display, truncated; for example a 1080×1920
                // display gives a 972×1536 window.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // Looked up on the dialog after setContentView, since the popup layout has its own
                // name and description views, separate from the row's.
                TextView dialogTitle = dialog.findViewById(R.id.name);
                TextView dialogDescription = dialog.findViewById(R.id.description);
                ViewPager viewPager = dialog.findViewById(R.id.viewpager);

                // The pager shows one page per collected URL, so an entry without images opens
                // with an empty pager.
                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewPager.setAdapter(myViewPagerAdapter);

                dialogTitle.setText(newsEventsList.get(position).getName());
                dialogDescription.setText(Html.fromHtml(newsEventsList.get(position).getDescription()));
            }
        });
    }
}
