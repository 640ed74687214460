/*
 * Edits a ConstraintLayout's constraints through a chained builder and can put back the
 * constraints the layout had when the helper was made. The constructor snapshots the layout into
 * initialSet. Each getBuilder or beginBuilder call copies the layout's current constraints into
 * the shared constraintSet, the builder's methods change that copy, and apply writes it to the
 * layout. restore and restoreWithTransition apply the snapshot.
 */
package app.image2;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.LEFT;
import static androidx.constraintlayout.widget.ConstraintSet.RIGHT;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.os.Build;
import android.transition.TransitionManager;

import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintLayoutHelper {
    public ConstraintLayout layout;
    public ConstraintSet initialSet;
    public ConstraintSet constraintSet = new ConstraintSet();
    public ConstraintBuilder builder;

    public ConstraintLayoutHelper(ConstraintLayout layout) {
        initialSet = new ConstraintSet();
        this.layout = layout;
        // The snapshot is taken here, so restore returns to the state at construction, not to the
        // state left by later apply calls.
        initialSet.clone(this.layout);
    }

    public ConstraintBuilder getBuilder() {
        // The lock is the ConstraintBuilder class, shared by every helper, and it only guards
        // creating the single builder this helper reuses.
        synchronized (ConstraintBuilder.class) {
            if (builder == null) {
                builder = new ConstraintBuilder();
            }
        }
        // Recopying on every call drops edits that were never applied: a setWidth followed by
        // another getBuilder() starts again from what the layout shows.
        constraintSet.clone(layout);
        return builder;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public ConstraintBuilder beginBuilder() {
        // The transition captures the layout as it is now and animates the changes it sees on the
        // next frame, so the edits and apply are to be made right after this call.
        TransitionManager.beginDelayedTransition(this.layout);
        return getBuilder();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void restoreWithTransition() {
        TransitionManager.beginDelayedTransition(this.layout);
        this.initialSet.applyTo(this.layout);
    }

    public void restore() {
        this.initialSet.applyTo(this.layout);
    }

    /**
     * Inner class: its methods act on the outer helper's constraintSet and layout, and each setter
     * returns this, so calls can be chained before apply.
     */
    public class ConstraintBuilder {
        /**
         * clear(id) removes every constraint of each listed view; an empty list changes nothing.
         */
        public ConstraintBuilder clearViews(@IdRes int... ids) {
            for (int id : ids) {
                constraintSet.clear(id);
            }
            return this;
        }

        /**
         * Margins go on the LEFT, TOP, RIGHT and BOTTOM anchors, so they take effect only for
         * connections made on those sides, not on START or END.
         */
        public ConstraintBuilder setMargins(@IdRes int id, int left, int top, int right, int bottom) {
            this.setLeftMargin(id, left);
            this.setTopMargin(id, top);
            this.setRightMargin(id, right);
            this.setBottomMargin(id, bottom);
            return this;
        }

        public ConstraintBuilder setWidth(@IdRes int id, int width) {
            constraintSet.constrainWidth(id, width);
            return this;
        }

        public ConstraintBuilder setHeight(@IdRes int id, int height) {
            constraintSet.constrainHeight(id, height);
            return this;
        }

        /**
         * Height comes before width: setSize(id, 100, 200) makes the view 200 wide and 100 tall.
         */
        public ConstraintBuilder setSize(@IdRes int id, int height, int width) {
            constraintSet.constrainHeight(id, height);
            constraintSet.constrainWidth(id, width);
            return this;
        }

        /**
         * Each connect call ties a side of the first view to a side of the second;
         * bottomToBottomOf(a, b) aligns a's bottom with b's bottom.
         */
        public ConstraintBuilder bottomToBottomOf(@IdRes int first, @IdRes int second) {
            constraintSet.connect(first, BOTTOM, second, BOTTOM);
            return this;
        }

        public ConstraintBuilder bottomToTopOf(@IdRes int first, @IdRes int second) {
            constraintSet.connect(first, BOTTOM, second, TOP);
            return this;
        }

        public ConstraintBuilder endToStartOf(@IdRes int first, @IdRes int second) {
            constraintSet.connect(first, END, second, START);
            return this;
        }

        public ConstraintBuilder endToEndOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, END, endId, END);
            return this;
        }

        public ConstraintBuilder leftToLeftOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, LEFT, endId, LEFT);
            return this;
        }

        public ConstraintBuilder leftToRightOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, LEFT, endId, RIGHT);
            return this;
        }

        public ConstraintBuilder rightToLeftOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, RIGHT, endId, LEFT);
            return this;
        }

        public ConstraintBuilder rightToRightOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, RIGHT, endId, RIGHT);
            return this;
        }

        public ConstraintBuilder startToEndOf(@IdRes int first, @IdRes int second) {
            constraintSet.connect(first, START, second, END);
            return this;
        }

        public ConstraintBuilder startToStartOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, START, endId, START);
            return this;
        }

        public ConstraintBuilder topToBottomOf(@IdRes int first, @IdRes int second) {
            constraintSet.connect(first, TOP, second, BOTTOM);
            return this;
        }

        public ConstraintBuilder topToTopOf(@IdRes int startId, @IdRes int endId) {
            constraintSet.connect(startId, TOP, endId, TOP);
            return this;
        }

        /**
         * type is a ConstraintSet side constant such as TOP; only that one connection of the view
         * is removed.
         */
        public ConstraintBuilder clearConnection(int id, int type) {
            constraintSet.clear(id, type);
            return this;
        }

        public ConstraintBuilder setBottomMargin(@IdRes int startId, int bottomMargin) {
            constraintSet.setMargin(startId, BOTTOM, bottomMargin);
            return this;
        }

        public ConstraintBuilder setLeftMargin(@IdRes int startId, int leftMargin) {
            constraintSet.setMargin(startId, LEFT, leftMargin);
            return this;
        }

        public ConstraintBuilder setTopMargin(@IdRes int startId, int topMargin) {
            constraintSet.setMargin(startId, TOP, topMargin);
            return this;
        }

        public ConstraintBuilder setRightMargin(@IdRes int startId, int rightMargin) {
            constraintSet.setMargin(startId, RIGHT, rightMargin);
            return this;
        }

        /**
         * percent is the guideline's position as a fraction of the parent, so 0.5 puts it in the
         * middle.
         */
        public ConstraintBuilder setGuidelinePercent2(@IdRes int startId, float percent) {
            constraintSet.setGuidelinePercent(startId, percent);
            return this;
        }

        /**
         * ratio is a ConstraintLayout ratio string such as "16:9".
         */
        public ConstraintBuilder setDimensionRatio2(@IdRes int startId, String ratio) {
            constraintSet.setDimensionRatio(startId, ratio);
            return this;
        }

        /**
         * Nothing reaches the layout until this runs; calling it after beginBuilder makes the
         * change animate.
         */
        public void apply() {
            constraintSet.applyTo(layout);
        }
    }

    /**
     * Returns the helper's live working set and layout, not copies.
     */
    public static ConstraintSet getConstraintSet(ConstraintLayoutHelper helper) {
        return helper.constraintSet;
    }

    public static ConstraintLayout getLayout(ConstraintLayoutHelper helper) {
        return helper.layout;
    }

}
