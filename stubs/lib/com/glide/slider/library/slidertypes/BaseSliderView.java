// Stand-in for the glide slider library (com.glide.slider.library): not served by any registry here.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** One slide: an image URL, an extra bundle and a click listener. Subclasses make the view. */
public abstract class BaseSliderView {

    /** Called when the slide's view is tapped, with the slide itself. */
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private String url;
    private Bundle bundle;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Returns the view that shows this slide; tapping it calls the click listener. */
    public abstract View getView();

    protected Context getContext() {
        return context;
    }

    protected String getUrl() {
        return url;
    }

    /** Makes a tap on the given view call this slide's listener. */
    protected void bindClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
    }
}
