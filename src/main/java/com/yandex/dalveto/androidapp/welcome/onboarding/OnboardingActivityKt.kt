/*
 * Adds a ViewPager2 extension that animates a page change over a set duration. It replays a
 * ValueAnimator's values as fake drag steps, so the pager moves with the given interpolator.
 */
@file:JvmName("OnboardingActivityKt")

package com.yandex.dalveto.androidapp.welcome.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

// Scrolls to the page with a fake drag so that the given duration and interpolator apply.
internal fun ViewPager2.setCurrentItem(
    position: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pageWidth: Int = width
) {
    // Example: a width of 1080, current item 0 and target 2 give 2160 px; moving back to an
    // earlier page gives a negative distance.
    val pxToDrag = pageWidth * (position - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // Only the change since the last frame is dragged; it is negated because a positive fake
        // drag moves the pager toward earlier pages.
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // The fake drag has to begin before the first fakeDragBy call made by the update
            // listener.
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            // Ending the drag lets the pager settle on the page it has reached.
            endFakeDrag()
        }
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
