/*
 * Static helpers run property animations on a single View: each one makes the view VISIBLE, builds
 * ObjectAnimators on alpha, translation, rotation or scale, and starts them, mostly inside an
 * AnimatorSet so the parts play together. Fade-out variants add an end listener that hides the
 * view and, in most of them, resets alpha to 1. The long glow helpers either return their set so
 * the caller can cancel it, or call themselves again from the end callback. No state is kept
 * between calls, and each call builds fresh animators.
 */
package com.aldano.star.old.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.common.ViewAnimator;

/**
 * Each helper sets the view VISIBLE and starts its animation at once, so a caller sees it move
 * from the first frame. The loop helpers restart from their end callback.
 */
public class AnimatorUtis {

    /*Y轴上的 动画*/
    public static void showScrollAnimation(final View view, int y1, int y2, AnimatorListenerAdapter animatorListenerAdapter) {
        // The view is shown before the move so that a slide-in from off-screen is seen; the
        // listener added below may hide it again.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", y1, y2);
        anim.setDuration(350);//设置时间
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim);//执行播放动画
        animSet.start();
        // A listener from the caller replaces the default handling entirely, so when one is given
        // the view is never hidden here.
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter);
        } else {
            // With no listener, only a slide that starts at 0 counts as a slide-out: y1=0, y2=300
            // moves the view down 300 px and then makes it INVISIBLE, keeping its layout space,
            // while y1=300, y2=0 leaves it shown.
            if (y1 == 0) {
                anim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        //从0开始的动画结束的时候，需要隐藏控件
                        view.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }


    /**
     * 落地Y轴和透明度
     *
     * @param view
     * @param f
     * @param f1
     * @param y1
     * @param y2
     */
    public static void showAlphaOrScrollAnimation(final View view, float f, float f1,
                                                  int y1, int y2, int duration) {
        view.setVisibility(View.VISIBLE);

        // Only the fade gets the decelerating curve; the translation keeps the default curve, so
        // the two finish together but move at different rates.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", f, f1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationY", y1, y2);
        anim.setDuration((long) duration);
        anim2.setDuration((long) duration); //设置动画时间
        anim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2);
        animSet.start();

        // The float comparison is exact, so only a fade that ends at exactly 0 hides the view;
        // alpha is reset to 1 so the next showing is not invisible, and GONE also frees its layout
        // space.
        if (f1 == 0.0f) {
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }


    public static void showAlphaAnimation(final View view, float toAplha, float toAplha1,
                                          float toAplha2, float toAplha3, float toAplha4) {
        view.setVisibility(View.VISIBLE);
        // The five alpha values are keyframes spread evenly over the 1000 ms, so 0,1,0,1,0 gives
        // two blinks with 250 ms between keyframes.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", toAplha, toAplha1, toAplha2, toAplha3, toAplha4);
        anim.setDuration(1000); //设置动画时间
        anim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim);
        animSet.start();
        if (toAplha4 == 0.0f) {
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    public static void showAlphaAnimation(final View view, float toAplha, float toAplha1,
                                          float toAplha2, float toAplha3, float toAplha4, float toAplha5,
                                          float toAplha6, float toAplha7) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", toAplha, toAplha1, toAplha2, toAplha3,
                toAplha4, toAplha5, toAplha6, toAplha7);
        anim.setDuration(1500); //设置动画时间
        anim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim);
        animSet.start();
        // Unlike the five-value overload, this one hides the view at the end whatever its last
        // keyframe is.
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setAlpha(1.0f);
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param view   控件
     * @param toAplha 0.0
     * @param toAplha1 1.0
     * @param duration 动画的时间
     */
    public static void showAlphaAnimation(final View view, float toAplha, float toAplha1, int duration) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", toAplha, toAplha1);
        anim.setDuration(duration); //设置动画时间
        anim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim);
        animSet.start();

        /**toAplha1等于0.0f时候隐藏控件*/
        if (toAplha1 == 0.0f) {
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setAlpha(1.0f);
                    // INVISIBLE rather than GONE, so the surrounding layout does not shift when
                    // the fade ends.
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }



    public static AnimatorSet showAlphaColor(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f,1f,0f);
        // The rotation keyframes 0.5, 0, 60 and 80 degrees are spread over 15 s, so each pass ends
        // with the view tilted 80 degrees and fully transparent.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "rotation",  0.5f,0,60,80);
        anim2.setDuration(15000);
        anim.setDuration(15000); //设置动画时间
        anim2.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2);
        animSet.start();
        // Restarting the same set from the end callback makes this loop, so cancelling the set
        // returned to the caller stops it.
        animSet.addListener(ViewAnimator.restartUntilCancelled(view));
        return animSet;
    }

    /**
     * Unlike the looping helpers, this set runs once for 400 ms: it blinks from 1 to 0 and back
     * while rotating out to 30 degrees and back, and the returned set lets the caller cancel it
     * early.
     */
    public static AnimatorSet showSettingAnimation(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1f,0f,1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "rotation",  0.5f,0,30,0);
        anim2.setDuration(400);
        anim.setDuration(400); //设置动画时间

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2);
        animSet.start();
        return animSet;
    }

    public static AnimatorSet showRotationSanGuangColor(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0.5f,1f,0.2f,1f,0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleX", 1,1.1f,1.3f,1.4f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "scaleY",1,1.2f,1.3f,1.4f);
        anim2.setDuration(10000);
        // A set ends only when its longest child ends, so one pass lasts 25 s: the scale reaches
        // 1.4 after 10 s and holds there while the alpha keeps flickering.
        anim.setDuration(25000); //设置动画时间
        anim3.setDuration(10000);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2).with(anim3);
        animSet.start();

        animSet.addListener(ViewAnimator.restartUntilCancelled(view));
        return animSet;
    }

    public static void showSanGuangColor(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f,1f,1f,0f);
        // 扇光出现的位置
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "y", 0f, 100f, 0f);
        // x and y are positions within the parent rather than translations, so the view travels to
        // (100,100) and back wherever layout placed it.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "x", 0f, 100f, 0f);
        anim2.setDuration(8000);
        // x runs for 12 s while y runs for 8 s, so the path is a curve rather than a diagonal, and
        // each pass lasts 12 s.
        anim3.setDuration(12000);
        anim.setDuration(8000); //设置动画时间
        anim2.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2).with(anim3);
        animSet.start();

        animSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each pass builds a new set by calling this method again, and the loop ends only
                // once the view leaves the window, which stops a detached view from animating
                // forever.
                if (!view.isAttachedToWindow()) return;
                showSanGuangColor(view);
            }
        });
    }


    public static AnimatorSet showDouDong(final View view) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        //自身的抖动
        ObjectAnimator animRotation =
                ObjectAnimator.ofFloat(view, "rotation", 0.5f, 0.5f, 0, 30, -30, 0);
        //增大缩小
        ObjectAnimator dou2 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleY", 1, 0.9f, 1.1f, 1),
                PropertyValuesHolder.ofFloat("scaleX", 1, 0.9f, 1.1f, 1));

        animRotation.setDuration(1500);
        animRotation.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animRotation).with(dou2);

        // The set duration overrides the duration of each child, so the scale pulse also runs for
        // 1500 ms instead of the animator default.
        animSet.setDuration(1500);
        animSet.start();
        return animSet;
    }

    /***
     * 淡入淡出
     */
    public static void showAlphaColor(final View view, boolean isShow){
        view.setVisibility(View.VISIBLE);
        PropertyValuesHolder alpha;
        PropertyValuesHolder scaleY;
        PropertyValuesHolder scaleX;
        // Showing zooms in from five times the size while fading in; hiding does the reverse.
        if (isShow) {
            alpha = PropertyValuesHolder.ofFloat("alpha",0f,1f);
            scaleY = PropertyValuesHolder.ofFloat("scaleY",5,1);
            scaleX = PropertyValuesHolder.ofFloat("scaleX",5,1);
        }else{
            alpha = PropertyValuesHolder.ofFloat("alpha",1f,0f);
            scaleY = PropertyValuesHolder.ofFloat("scaleY",1,5);
            scaleX = PropertyValuesHolder.ofFloat("scaleX",1,5);
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,alpha, scaleY, scaleX);
        anim.setDuration(300);
        anim.start();
        if (isShow) {
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }else{
            // On hide, alpha and scale are left at 0 and 5; a later show still works because its
            // branch animates them from 0 and 5 back to 1.
            anim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
        }
    }
}
