package com.yandex.dalveto.androidapp.feedback.presentation

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.transition.Fade

// The fade values are the fade modes passed to the title and hint fade transitions.
enum class FeedbackDialogRateTransitionParams constructor(
    val resolvedLayoutFade: Int,
    val startLayoutFade: Int,
    val resolvedLayoutInterpolator: Interpolator,
    val startLayoutInterpolator: Interpolator
) {
    /**
     * Each direction swaps the other's fade modes and interpolators, so going back mirrors going
     * forward.
     */
    START_TO_RESOLVED(Fade.IN, Fade.OUT, AccelerateInterpolator(), DecelerateInterpolator()),
    RESOLVED_TO_START(Fade.OUT, Fade.IN, DecelerateInterpolator(), AccelerateInterpolator())
}
