/*
 * Sets a ProgressBar's progress with optional animation. From API 24 it uses the platform's
 * animated setProgress; below that it animates the progress drawable's level with a ValueAnimator.
 * The listener holds the target value and writes it to the bar's progress field only when the
 * animation ends.
 */
package com.yandex.dalveto.androidapp.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar

class ProgressAnimator(private val progressBar: ProgressBar) {

    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = PROGRESS_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addListener(progressAnimatorListener)
            addUpdateListener { animation ->
                progressBar.progressDrawable?.let {
                    // Each unit of progress becomes 100 level units, so progress 0..100 covers the
                    // drawable's 0..10000 level range; anything beyond is clamped to 10000.
                    val progress = animation.animatedValue as Int * 100

                    it.level = progress.constrain(0, LEVEL_MAX)
                }
            }
        }
    }

    private val progressAnimatorListener: ProgressAnimatorListener by lazy {
        ProgressAnimatorListener()
    }

    /**
     * ProgressBar.getMin exists only from API 26; on earlier versions the minimum is taken as 0.
     */
    private val supportMin: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) progressBar.min else 0

    fun setSupportProgress(progress: Int, animate: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, animate)
        } else {
            if (progressBar.isIndeterminate) {
                return
            }

            // Cancelling first commits the interrupted level to progressBar.progress through the
            // listener, so the new animation starts from where the bar was last drawn.
            if (progressAnimator.isStarted) {
                progressAnimator.cancel()
            }
            val progress = progress.constrain(supportMin, progressBar.max)

            if (progressBar.progress == progress) {
                return
            }

            if (animate) {
                progressAnimator.setIntValues(progressBar.progress, progress)
                progressAnimatorListener.progress = progress
                progressAnimator.start()
            } else {
                progressBar.progress = progress
            }
        }
    }

    private fun Int.constrain(low: Int, high: Int): Int {
        return when {
            this < low -> low
            this > high -> high
            else -> this
        }
    }

    private inner class ProgressAnimatorListener : Animator.AnimatorListener {

        var progress: Int = 0

        /**
         * Stores the level reached, divided by 100, so the end callback that follows a cancel
         * commits the partly animated value instead of the old target; a level of 4300 gives 43.
         */
        override fun onAnimationCancel(animation: Animator) {
            progress = progressBar.progressDrawable?.let {
                it.level / 100
            } ?: progress
        }

        override fun onAnimationEnd(animation: Animator) {
            progressBar.progress = progress
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    companion object {

        private const val PROGRESS_ANIMATION_DURATION = 150L

        private const val LEVEL_MAX = 10000
    }
}
