// Stand-in for the glide slider library (com.glide.slider.library): not served by any registry here.
package com.glide.slider.library.animations;

import android.animation.ObjectAnimator;
import android.view.View;

/** Fades an appearing slide in. The slides here carry no description text, so the whole slide fades. */
public class DescriptionAnimation implements BaseAnimationInterface {

    private static final long FADE_MS = 400;

    @Override
    public void onNextItemAppear(View view) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(FADE_MS).start();
    }
}
