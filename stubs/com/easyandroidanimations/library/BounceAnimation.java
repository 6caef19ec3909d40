// Stand-in for the animation library's BounceAnimation, which no registry here serves: a small
// replacement that bounces the view with Android's own animator.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class BounceAnimation {

    private static final float LIFT_DP = 20f;
    private static final long DURATION_MS = 500;

    private final View view;

    public BounceAnimation(View view) {
        this.view = view;
    }

    /** Lifts the view and lets it fall back to its place, bouncing as it lands. */
    public void animate() {
        float lift = LIFT_DP * view.getResources().getDisplayMetrics().density;
        ObjectAnimator bounce = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -lift, 0f);
        bounce.setInterpolator(new BounceInterpolator());
        bounce.setDuration(DURATION_MS);
        bounce.start();
    }
}
