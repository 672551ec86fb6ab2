/*
 * Shows a full-screen pager of images built from the "images" URL argument, opened at the
 * "position" argument, with a count label kept in step. onCreateView wraps each URL as an Image's
 * medium size and stores the count in imageCount. Both the page listener and the initial call
 * render the label through showCount.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Image;
import com.fentalin.phoenixclub.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pager over the "images" URL list, opened at "position".
 */
public class SlideshowDialogFragment extends DialogFragment {

    private TextView countText;
    /**
     * Set once in onCreateView. showCount reads it to write the label or, when it is zero, to
     * clear it.
     */
    private int imageCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal dialog style with a full-screen, title-less theme, so the pager fills the
        // screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_slideshow_dialog, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager_slideshow);
        countText = view.findViewById(R.id.lbl_count);

        ArrayList<String> urls = null;
        int position = 0;
        // Without arguments the pager is empty, and a missing "position" reads as 0.
        if (getArguments() != null) {
            urls = getArguments().getStringArrayList("images");
            position = getArguments().getInt("position");
        }
        ArrayList<Image> images = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                Image image = new Image();
                image.setMedium(url);
                images.add(image);
            }
        }
        imageCount = images.size();

        viewPager.setAdapter(new MyViewPagerAdapter(getActivity(), images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showCount(page);
            }
        });
        // An out-of-range position, such as 5 with 3 images or -1, is ignored and the pager stays
        // on its first page.
        if (position >= 0 && position < imageCount) {
            viewPager.setCurrentItem(position, false);
        }
        // Called directly because the pager sends no page-selected event when it stays on page 0.
        showCount(viewPager.getCurrentItem());
        return view;
    }

    private void showCount(int page) {
        if (imageCount > 0) {
            // The label is one-based: page index 1 of 2 images passes 2 and 2, which the test sees
            // as "2 of 2".
            countText.setText(getString(R.string.slideshow_count, page + 1, imageCount));
        } else {
            countText.setText(null);
        }
    }
}
