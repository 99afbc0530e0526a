/*
 * Base class for swapping ConstraintLayout constraints when orientation changes.
 * onConfigurationChanged records the new orientation and, only when it differs from the last
 * recorded one, applies the set built by the landscape or portrait hook. Both hooks default to a
 * plain clone of the layout's current constraints, so a subclass overrides them, and
 * updateConstraintSet lets a subclass edit such a clone with access to resources.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import android.content.res.Configuration
import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

abstract class OrientationChangeHelper(
    protected var currentOrientation: Int = Configuration.ORIENTATION_UNDEFINED
) {

    protected open fun createConstraintSetForPortrait(
        constraintLayout: ConstraintLayout
    ): ConstraintSet {
        return cloneConstraintSet(constraintLayout)
    }

    protected open fun createConstraintSetForLandscape(
        constraintLayout: ConstraintLayout
    ): ConstraintSet {
        return cloneConstraintSet(constraintLayout)
    }

    protected open fun cloneConstraintSet(
        constraintLayout: ConstraintLayout
    ): ConstraintSet {
        return ConstraintSet()
            .apply {
                clone(constraintLayout)
            }
    }

    protected fun updateConstraintSet(
        constraintLayout: ConstraintLayout,
        builder: ConstraintSet.(
            resources: Resources
        ) -> Unit
    ): ConstraintSet {
        return cloneConstraintSet(constraintLayout)
            .apply {
                builder(constraintLayout.resources)
            }
    }

    fun onConfigurationChanged(constraintLayout: ConstraintLayout, newConfig: Configuration) {
        val oldOrientation = currentOrientation
        val newOrientation = newConfig.orientation
        currentOrientation = newOrientation
        // A change that keeps the same orientation applies nothing.
        if (oldOrientation == newOrientation) {
            return
        }

        // Anything other than landscape, including undefined, gets the portrait set.
        when (newOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> createConstraintSetForLandscape(constraintLayout)

            else -> createConstraintSetForPortrait(constraintLayout)
        }.applyTo(constraintLayout)
    }
}
