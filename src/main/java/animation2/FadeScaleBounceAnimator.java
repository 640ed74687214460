/*
 * Fades the view in while scaling it from half size through a slight overshoot to full size,
 * setting the inherited duration to 700 ms and playing all three properties together.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import animation.BaseAnimation;

/**
 * @Description: 渐现缩放抖动
 */

public class FadeScaleBounceAnimator extends BaseAnimation {

    public FadeScaleBounceAnimator() {
        duration = 700L;
    }

    @Override
    public void createAnimators(View target) {
        // Alpha reaches 1 at the second keyframe and then holds. Scale goes .5, 1.05, .95, 1,
        // which is what makes the bounce.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0F, 1.0F, 1.0F, 1.0F),
                ObjectAnimator.ofFloat(target, "scaleX", .5F, 1.05F, .95F, 1F),
                ObjectAnimator.ofFloat(target, "scaleY", .5F, 1.05F, .95F, 1F)
        );
    }
}
