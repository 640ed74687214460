/*
 * Starts one-shot and looping property animations on a View. Each method first makes the view
 * VISIBLE, builds ObjectAnimators for alpha, scale, rotation or position, and plays them together
 * in an AnimatorSet. Fade-outs attach an end listener that hides the view and puts alpha back to
 * 1, so a later show is not transparent. loopFadeRotate and pulseScale restart their own returned
 * set through restartUntilCancelled until the caller cancels it, while floatMotion builds a new
 * set each cycle for as long as the view stays attached.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ViewAnimator {


    /**
     * Five alpha keyframes are spread evenly over 1000 ms, at fractions 0, 0.25, 0.5, 0.75 and 1,
     * on a decelerating curve.
     */
    public static void animateAlphaSteps(final View view, float f1, float f2, float f3, float f4, float f5) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", f1, f2, f3, f4, f5);
        animator.setDuration(1000);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        animator.setInterpolator(interpolator);
        AnimatorSet animset = new AnimatorSet();
        animset.play(animator);
        animset.start();
        // Only when the last value is exactly 0 does the view end GONE with alpha reset to 1; any
        // other end value leaves it visible at that alpha.
        if (f5 == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    public static void animateAlphaSlow(final View view, float f1, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", f1, f2, f3, f4, f5, f6, f7, f8);
        animator.setDuration(1500);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        animator.setInterpolator(interpolator);
        AnimatorSet animset = new AnimatorSet();
        animset.play(animator);
        animset.start();
        // Unlike animateAlphaSteps, the view is always hidden and reset at the end, whatever the
        // final keyframe is.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setAlpha(1.0f);
                view.setVisibility(View.GONE);
            }
        });
    }

    public static void rotateAlpha(final View view, float alphaStart, float alphaEnd, int duration) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);
        alpha.setDuration(duration);
        alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha);
        animatorSet.start();
        // A fade to 0 ends INVISIBLE rather than GONE, so the view keeps its place in the layout.
        if (alphaEnd == 0) {
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Restarts the set from its end, showing the view again, until the set is cancelled.
     */
    public static Animator.AnimatorListener restartUntilCancelled(final View view) {
        return new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Restarting through start() fires onAnimationStart again, which clears the flag
                // for the new cycle.
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // cancel() calls onAnimationCancel before onAnimationEnd, so the flag set there
                // keeps a cancelled set from starting again here.
                if (cancelled) return;
                view.setVisibility(View.VISIBLE);
                animation.start();
            }
        };
    }

    public static AnimatorSet loopFadeRotate(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        // Three alpha values over 15 s on the default symmetric curve peak at 7.5 s; the four
        // rotation values are passed on a decelerating curve, so most of the turn happens early.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0.5f, 0f, 60f, 80f);
        rotate.setDuration(15000);
        alpha.setDuration(15000);
        rotate.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(rotate);
        animatorSet.start();
        // Each cycle restarts the same AnimatorSet, so cancelling the returned set stops the loop.
        animatorSet.addListener(restartUntilCancelled(view));
        return animatorSet;
    }


    /**
     * Showing scales X and Y from 5 to 1 while fading in, so the view shrinks into place from five
     * times its size. Hiding runs the reverse and leaves alpha 0 and scale 5, which the next show
     * call resets through its start values.
     */
    public static void zoomFade(final View view, boolean isShow) {
        view.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha;
        PropertyValuesHolder pvhS;
        PropertyValuesHolder pvhY;
        if (isShow) {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            pvhS = PropertyValuesHolder.ofFloat("scaleY", 5f, 1f);
            pvhY = PropertyValuesHolder.ofFloat("scaleX", 5f, 1f);
        } else {
            pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            pvhS = PropertyValuesHolder.ofFloat("scaleY", 1f, 5f);
            pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 5f);
        }
        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhS, pvhY);
        alpha.setDuration(300);
        alpha.start();
        if (isShow) {
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.VISIBLE);
                }
            });
        } else {
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    public static void rotateTranslate(final View view, float alphaStart, float alphaEnd, int translateStart, int translateEnd, int duration) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphaStart, alphaEnd);
        // Alpha and translationY share one duration, but only alpha decelerates; translationY
        // keeps the default curve.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", translateStart, translateEnd);
        alpha.setDuration(duration);
        translate.setDuration(duration);
        alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(translate);
        animatorSet.start();
        // On a fade to 0 only alpha is reset; translationY stays at translateEnd.
        if (alphaEnd == 0) {
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    public static AnimatorSet wobble(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0.5f, 0.5f, 0f, 30f, -30f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(view
                , PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1.1f, 1f)
                , PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1.1f, 1f));
        rotate.setDuration(1500);
        // AnticipateOvershootInterpolator pulls back before starting and overshoots the end,
        // adding to the 30 degree swing each way.
        rotate.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotate).with(alpha);
        // setDuration on the set applies 1500 ms to every child, including the scale animator that
        // has no duration of its own.
        animatorSet.setDuration(1500);

        animatorSet.start();
        return animatorSet;
    }

    public static AnimatorSet pulseScale(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0.5f, 1f, 0.2f, 1f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1.3f, 1.4f);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1.3f, 1.4f);
        alpha.setDuration(10000);
        animator.setDuration(25000);
        rotate.setDuration(10000);
        AnimatorSet animatorSet = new AnimatorSet();
        // The set lasts as long as its longest child, 25 s of alpha, so the scale reaches 1.4 at
        // 10 s and holds there until the loop restarts at scale 1.
        animatorSet.play(animator).with(alpha).with(rotate);
        animatorSet.start();
        // Each cycle restarts the same AnimatorSet, so cancelling the returned set stops the loop.
        animatorSet.addListener(restartUntilCancelled(view));
        return animatorSet;
    }

    /**
     * 漂浮动效
     */
    public static void floatMotion(final View view) {

        view.setVisibility(View.VISIBLE);
        // The six alpha keyframes over 8 s fade in during the first 1.6 s, hold at 1 and fade out
        // in the last 1.6 s; the x move runs 12 s, so the view stays transparent for the last 4 s
        // of each cycle.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f);
        // x and y are positions inside the parent, not offsets, so the view travels out from the
        // parent's top-left corner and back rather than from its laid-out place.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "y", 0f, 100f, 0f);
        ObjectAnimator rotateX = ObjectAnimator.ofFloat(view, "x", 0f, 100f, 0f);
        rotate.setDuration(8000);
        rotateX.setDuration(12000);
        alpha.setDuration(8000);
        rotate.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(rotate).with(rotateX);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each cycle builds a new set and none is returned, so the loop ends only when the
                // view has left its window by the time a cycle finishes.
                if (!view.isAttachedToWindow()) return;
                floatMotion(view);
            }
        });
    }

    public static void slideTranslate(final View v, int y, int y2, AnimatorListenerAdapter listenerAdapter) {
        v.setVisibility(View.VISIBLE);
        ObjectAnimator translate1 = ObjectAnimator.ofFloat(v, "translationY", y, y2);
        translate1.setDuration(350);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translate1);
        animatorSet.start();
        // A caller's listener replaces the default handling; without one, a slide that starts at
        // translationY 0 ends with the view INVISIBLE.
        if (listenerAdapter != null) {
            translate1.addListener(listenerAdapter);
        } else {
            if (y == 0) {
                translate1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        v.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Runs once for 400 ms: alpha dips to 0 and back while rotation swings to 30 degrees and back;
     * a null view returns null.
     */
    public static AnimatorSet fadeRotate(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0.5f, 0f, 30f, 0f);
        rotate.setDuration(400);
        alpha.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(rotate);
        animatorSet.start();
        return animatorSet;
    }
}
