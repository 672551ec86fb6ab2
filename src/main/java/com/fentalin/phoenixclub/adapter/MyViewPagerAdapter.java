/*
 * Pager adapter that builds a full-size ImageView for each page, has Glide load that image's
 * medium URL into it with the app icon as placeholder, and adds it to the container. The view
 * itself serves as the page key; it is matched by identity and removed again on destroy.
 */
package com.fentalin.phoenixclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Image;

import java.util.ArrayList;

/**
 * One page per image, loaded with Glide over the app icon.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Image> images;

    public MyViewPagerAdapter(Context context, ArrayList<Image> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide shows the placeholder until the load finishes; position must stay below the list
        // size that getCount reports.
        Glide.with(context).load(images.get(position).getMedium()).placeholder(R.drawable.app_icon).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the added view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
