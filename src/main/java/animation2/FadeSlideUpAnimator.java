/*
 * Fades the view in while it rises from below its rest position, overshoots upward and settles.
 * The constructor sets the inherited duration to 1000 ms.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import animation.BaseAnimation;

/**
 * @Description: 渐现从下移动
 */
public class FadeSlideUpAnimator extends BaseAnimation {

    public FadeSlideUpAnimator() {
        duration = 1000L;
    }

    @Override
    public void createAnimators(View target) {
        Resources r = target.getContext().getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // The start offset is 250 times density, so 500 px at density 2; the -30 and 10 keyframes
        // are raw pixels.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0F, 1.0F, 1.0F, 1.0F),
                ObjectAnimator.ofFloat(target, "translationY", 250 * metrics.density, -30, 10, 0)
        );
    }
}
