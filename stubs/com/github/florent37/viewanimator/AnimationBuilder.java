/*
 * Replacement of the ViewAnimator library's step builder, written for this app: the property
 * animations of one step over its views, with its duration, delay and listeners.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator mViewAnimator;
    private final View[] mViews;
    private final List<Animator> mAnimators = new ArrayList<>();
    private long mDuration = 300;
    long startDelay;
    AnimationListener.Start start;
    AnimationListener.Stop stop;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        mViewAnimator = viewAnimator;
        mViews = views;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimationBuilder translationX(float... values) {
        return property("translationX", values);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0, 1);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1, 0);
    }

    public AnimationBuilder pulse() {
        property("scaleX", 1, 1.1f, 1);
        return property("scaleY", 1, 1.1f, 1);
    }

    /**
     * Spins in while growing from a tenth of its size and fading in.
     */
    public AnimationBuilder newsPaper() {
        fadeIn();
        property("scaleX", 0.1f, 0.5f, 1);
        property("scaleY", 0.1f, 0.5f, 1);
        return property("rotation", 0, 360);
    }

    /**
     * Comes in from the left edge of its parent while fading in.
     */
    public AnimationBuilder slideRight() {
        for (View view : mViews) {
            float from = -((View) view.getParent()).getWidth();
            mAnimators.add(ObjectAnimator.ofFloat(view, "translationX", from, 0));
        }
        return fadeIn();
    }

    /**
     * Text colour of TextViews, through the given colours.
     */
    public AnimationBuilder textColor(int... colors) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofArgb(view, "textColor", colors));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        mDuration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start start) {
        this.start = start;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stop) {
        this.stop = stop;
        return this;
    }

    /**
     * Adds a step on these views that starts when this one ends.
     */
    public AnimationBuilder thenAnimate(View... views) {
        return mViewAnimator.addStep(views);
    }

    public ViewAnimator start() {
        return mViewAnimator.start();
    }

    Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mAnimators);
        set.setDuration(mDuration);
        return set;
    }
}
