/*
 * Lists notice board entries, each with a single image string, and opens a popup when a row is
 * tapped. onBindViewHolder sets the title, the description rendered from HTML, and a 120×120
 * thumbnail. The click listener wraps the entry's one image in a single-item Image list for a
 * MyViewPagerAdapter inside a Dialog sized to 90% by 80% of the display. The images field is
 * replaced on every tap and shared by all rows.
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
import com.fentalin.phoenixclub.model.noticeboard.NoticeBoardData;

import java.util.ArrayList;

public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.NoticeViewHolder> {

    ArrayList<NoticeBoardData> noticeBoardList;

    Context context;
    /**
     * Replaced on each row tap; holds only the last opened entry's image.
     */
    private ArrayList<Image> images;

    public NoticeBoardAdapter(Context context, ArrayList<NoticeBoardData> noticeBoardList) {
        this.context = context;
        this.noticeBoardList = noticeBoardList;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so this line logs many times per layout pass.
        Log.i("TAG", "NoticeBoardCount: " + noticeBoardList.size());
        return noticeBoardList.size();
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_item, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {

        String title = noticeBoardList.get(position).getName();
        Spanned description = Html.fromHtml(noticeBoardList.get(position).getDescription());
        // Unlike news entries, each notice holds one image string, not a list.
        String image =  noticeBoardList.get(position).getImage();

        // Spaces are percent-encoded for the URL; for example "notice 1.jpg" becomes
        // "notice%201.jpg".
        String noticeBoardImage = image.replaceAll(" ", "%20");

           Log.i("TAG", "NoticeBoardImage: " + image);
        Log.i("TAG", "NoticeBoardImage11: " + noticeBoardImage);

        holder.name.setText(title);
        holder.description.setText(description);
        // The raw string decides the branch, but Glide loads the encoded one, decoded at 120×120
        // pixels.
        if (!TextUtils.isEmpty(image))
            Glide.with(context).load(noticeBoardImage).override(120, 120).placeholder(R.drawable.app_icon).into(holder.imageChamp);
        else
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));

        // Set anew on each bind, replacing the previous row's listener on a recycled holder.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View view) {

                images=new ArrayList<>();
                Image imageData=new Image();
                images.clear();
                // The popup receives the raw image string, with no space encoding, as its only
                // page.
                imageData.setMedium(noticeBoardList.get(position).getImage());
                images.add(imageData);

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                LayoutInflater inflater = LayoutInflater.from(context);
                dialog.setContentView(inflater.inflate(R.layout.newseventspopup, null));
                // The window is a fraction of the display, truncated to int; for example a
                // 720×1280 display gives 648×1024.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // These ids are looked up in the dialog's own content, which setContentView has
                // just installed.
                TextView dialogTitle = dialog.findViewById(R.id.name);
                TextView dialogDescription = dialog.findViewById(R.id.description);
                ViewPager viewPager = dialog.findViewById(R.id.viewpager);

                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewPager.setAdapter(myViewPagerAdapter);

                dialogTitle.setText(noticeBoardList.get(position).getName());
                dialogDescription.setText(Html.fromHtml(noticeBoardList.get(position).getDescription()));
            }
        });
    }

    /**
     * An inner class rather than static, so each holder keeps a reference to its adapter.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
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

        public NoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
