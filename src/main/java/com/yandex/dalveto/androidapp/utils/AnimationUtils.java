/*
 * Shared animation duration constants plus helpers that set activity and fragment transition
 * animations.
 */
package com.yandex.dalveto.androidapp.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentTransaction;

import com.yandex.dalveto.androidapp.R;

public class AnimationUtils {

    public static final long ANIMATION_DURATION_LONG = 500;
    public static final long ANIMATION_DURATION_MEDIUM = 400;
    public static final long ANIMATION_DURATION_SHORT = 200;

    private AnimationUtils() {
    }

    /**
     * Passing 0 for both resources disables the enter and exit animations. Like the other activity
     * helpers here, it must follow startActivity or finish to take effect.
     */
    public static void removeTransitionAnimations(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    public static void setSlideLeftAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public static void setSlideRightAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Sets the enter and exit animations only. They apply to operations added to the transaction
     * after this call.
     */
    public static void setSlideRightAnimation(FragmentTransaction fragment) {
        fragment.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
