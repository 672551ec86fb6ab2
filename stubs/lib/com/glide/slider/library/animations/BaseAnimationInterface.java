// Stand-in for the glide slider library (com.glide.slider.library): not served by any registry here.
package com.glide.slider.library.animations;

import android.view.View;

/** An animation that SliderLayout runs on each slide as it comes into view. */
public interface BaseAnimationInterface {

    void onNextItemAppear(View view);
}
