/*
 * Builds a fade-in and slide-up animation set and starts it on the given view at once.
 * Obbetia_ListView calls animate for each row that has just come into view.
 */
package com.obbetia.effects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Transition effect for Obbetia_ListView: a row that comes into view slides up and fades in.
 */
public class T {

    public void animate(View item) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // The Y offset runs from half the row's own height down back to zero, so a 100 px row
        // starts 50 px below its place.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f));
        // The set's duration overrides its children's, so the fade and the slide both last 400 ms.
        set.setDuration(400);
        item.startAnimation(set);
    }
}
