/*
 * Fades the view in while it drops from above its rest position and settles with a small bounce.
 * The constructor sets the inherited duration to 1000 ms.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import animation.BaseAnimation;

/**
 * @Description: 渐现由上向下移动
 */
public class FadeSlideDownAnimator extends BaseAnimation {

    public FadeSlideDownAnimator() {
        duration = 1000L;
    }


    @Override
    public void createAnimators(View target) {
        Resources r = target.getContext().getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Only the start offset is scaled by density; the 30 and -10 keyframes are raw pixels. At
        // density 2, for example, the path is -500, 30, -10, 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0F, 1.0F, 1.0F, 1.0F),
                ObjectAnimator.ofFloat(target, "translationY", -250 * metrics.density, 30, -10, 0)
        );
    }
}
