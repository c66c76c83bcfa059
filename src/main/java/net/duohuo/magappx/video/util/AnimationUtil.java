/*
 * Plays a combined blink-and-pulse effect on a view by starting three 500 ms animators together:
 * opacity fades to zero and back, while both scales double and return to normal size.
 */
package net.duohuo.magappx.video.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    public static void alphaAnimation(View animationV) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animationV, "alpha", 1f, 0f, 1f);
        alpha.setDuration(500);
        alpha.start();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationV, "scaleX", 1f, 2.0f, 1f);
        scaleX.setDuration(500);
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationV, "scaleY", 1f, 2.0f, 1f);
        scaleY.setDuration(500);
        scaleY.start();
    }
}
