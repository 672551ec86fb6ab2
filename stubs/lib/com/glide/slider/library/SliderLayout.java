// Stand-in for the glide slider library (com.glide.slider.library): not served by any registry here.
package com.glide.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.glide.slider.library.animations.BaseAnimationInterface;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one slide at a time with a row of dots, and moves to the next slide every
 * setDuration ms while it is attached to a window, until stopAutoCycle (startAutoCycle resumes).
 */
public class SliderLayout extends FrameLayout {

    /** The transition between slides. */
    public enum Transformer {
        /** The new slide unfolds from its left edge. */
        Accordion
    }

    /** Where the dots sit. */
    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private static final long TRANSITION_MS = 400;

    private final List<View> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showSlide(current + 1);
            schedule();
        }
    };
    private final TextView indicator;
    private Transformer transformer;
    private BaseAnimationInterface customAnimation;
    private long duration = 4000;
    private boolean autoCycle = true;
    private int current;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2f, 0f, 0f, Color.BLACK);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                PresetIndicators.Center_Bottom.gravity));
        updateIndicator();
    }

    public void addSlider(BaseSliderView slider) {
        View view = slider.getView();
        view.setVisibility(slides.isEmpty() ? VISIBLE : GONE);
        slides.add(view);
        // Slides go below the dots.
        addView(view, indexOfChild(indicator), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateIndicator();
        schedule();
    }

    public void removeAllSliders() {
        handler.removeCallbacks(next);
        for (View view : slides) {
            removeView(view);
        }
        slides.clear();
        current = 0;
        updateIndicator();
    }

    public void setPresetTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = preset.gravity;
        indicator.setLayoutParams(params);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.customAnimation = animation;
    }

    /** Sets the time each slide stays, in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
        schedule();
    }

    public void startAutoCycle() {
        autoCycle = true;
        schedule();
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (autoCycle && isAttachedToWindow() && slides.size() > 1) {
            handler.postDelayed(next, duration);
        }
    }

    /**
     * Slides change only when the auto-cycle timer fires, because this stub handles no swipe
     * gestures, unlike the library, whose slides sit in a ViewPager that the user can swipe.
     */
    private void showSlide(int index) {
        if (slides.isEmpty()) {
            return;
        }
        int target = index % slides.size();
        if (target == current) {
            return;
        }
        slides.get(current).setVisibility(GONE);
        View view = slides.get(target);
        view.setVisibility(VISIBLE);
        current = target;
        if (transformer == Transformer.Accordion) {
            view.setPivotX(0f);
            view.setScaleX(0f);
            view.animate().scaleX(1f).setDuration(TRANSITION_MS).start();
        }
        if (customAnimation != null) {
            customAnimation.onNextItemAppear(view);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        // The dots here are filled and hollow circle characters in a TextView, unlike the library,
        // which draws them with its own PagerIndicator view.
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            if (i > 0) {
                dots.append(' ');
            }
            dots.append(i == current ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        indicator.setVisibility(slides.size() > 1 ? VISIBLE : GONE);
    }
}
