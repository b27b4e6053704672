/*
 * Replacement of the ViewAnimator library, written for this app on Android's own animators: a
 * chain of steps, each started when the one before it ends, after its own start delay.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> mSteps = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Animator mRunning;
    private boolean mCancelled;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    AnimationBuilder addStep(View... views) {
        AnimationBuilder step = new AnimationBuilder(this, views);
        mSteps.add(step);
        return step;
    }

    ViewAnimator start() {
        play(0);
        return this;
    }

    private void play(final int index) {
        if (mCancelled || index >= mSteps.size()) {
            return;
        }
        final AnimationBuilder step = mSteps.get(index);
        Runnable begin = new Runnable() {
            @Override
            public void run() {
                if (step.start != null) {
                    step.start.onStart();
                }
                mRunning = step.createAnimator();
                mRunning.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mCancelled) {
                            return;
                        }
                        if (step.stop != null) {
                            step.stop.onStop();
                        }
                        play(index + 1);
                    }
                });
                mRunning.start();
            }
        };
        if (step.startDelay > 0) {
            mHandler.postDelayed(begin, step.startDelay);
        } else {
            begin.run();
        }
    }

    /**
     * Stops the chain where it is; no stop listener is called.
     */
    public void cancel() {
        mCancelled = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mRunning != null) {
            mRunning.cancel();
        }
    }

    /**
     * Sets the stop listener of the last step, which runs when the whole chain has ended.
     */
    public ViewAnimator onStop(AnimationListener.Stop stop) {
        mSteps.get(mSteps.size() - 1).stop = stop;
        return this;
    }
}
