package showanim;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a dialog's content in.
 */
public class ShowAnimation {
    private static final long DURATION = 300;

    public void playOn(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(DURATION).start();
    }
}
