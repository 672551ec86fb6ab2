// Stand-in for the glide slider library (com.glide.slider.library): not served by any registry here.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A slide that is just its image, loaded with Glide into an ImageView. */
public class DefaultSliderView extends BaseSliderView {

    private ImageView view;

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bindClick(view);
            Glide.with(getContext()).load(getUrl()).into(view);
        }
        return view;
    }
}
