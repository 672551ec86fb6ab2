/*
 * Shows one banquet category in the sports description layout, with no network request.
 * onCreateView sets up the slider and toolbar, then reads the category from the arguments. setData
 * fills the name, renders the description in a WebView, and adds the slides. Without arguments or
 * a category the layout stays empty. Back puts up a new banquets list.
 */
package com.fentalin.phoenixclub.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.fentalin.phoenixclub.R;
import com.fentalin.phoenixclub.Utils.Singleton;
import com.fentalin.phoenixclub.interfaces.OnBackPressedListener;
import com.fentalin.phoenixclub.model.banquets.BanquetsCategoryData;
import com.fentalin.phoenixclub.view.base.BaseFragment;

/**
 * One banquet category passed under BANQUETSCATEGORYDAT: name, HTML description and image slider.
 */
public class BanquetsDescriptionFragment extends BaseFragment implements OnBackPressedListener {

    SliderLayout slider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sports__description_fragment, container, false);
        slider = view.findViewById(R.id.slider_sports_description);
        // Starts from an empty slider before the slides are added in setData.
        slider.removeAllSliders();
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        showClubToolbar();
        if (getArguments() != null) {
            // The category arrives as a Serializable in the arguments under this key; a missing
            // entry gives null and skips setData.
            BanquetsCategoryData category = (BanquetsCategoryData) getArguments().getSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name());
            if (category != null) {
                setData(view, category);
            }
        }
        return view;
    }

    private void setData(View view, BanquetsCategoryData category) {
        TextView name = view.findViewById(R.id.sports_name);
        name.setText(category.getName());
        WebView description = view.findViewById(R.id.sports_description);
        // The description is parsed as HTML and written back by Html.toHtml, so the WebView gets
        // Android's own HTML form of it; a null description becomes an empty body.
        String html = category.getDescription() == null ? "" : Html.toHtml(Html.fromHtml(category.getDescription()));
        description.setBackgroundColor(Color.TRANSPARENT);
        description.getSettings().setJavaScriptEnabled(true);
        // Wrapped in a body with white, justified text over the transparent background set above;
        // the null base URL gives relative links no base.
        description.loadDataWithBaseURL(null, "<html><body style=text-align:justify;color:white;>" + html + "</body></html>",
                "text/html; charset=utf-8", "UTF-8", null);
        // A null image list adds no slides.
        addSlides(slider, category.getImages());
    }

    @Override
    public void onBackPressed() {
        // Back always returns to a fresh BanquetsFragment, which loads its data again.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new BanquetsFragment()).commit();
    }
}
