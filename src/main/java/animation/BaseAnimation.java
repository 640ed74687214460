package animation;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base of the animation2 animators: a subclass sets its duration and adds its animators for a
 * target view to animatorSet.
 */
public abstract class BaseAnimation {
    protected long duration = 500L;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void createAnimators(View target);
}
