/*
 * A constraint-layout group that carries its own alpha, translation and elevation over to each
 * view it references, in addition to visibility. Each overridden setter first stores the value
 * through the superclass and then runs the inherited no-argument applyLayoutFeatures(), which
 * reaches the container override below.
 */
package com.yandex.crowd.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import viewext.setViewAlpha
import viewext.setViewTranslationX
import viewext.setViewTranslationY
import viewext.setViewTranslationZ
import com.yandex.dalveto.androidapp.core.utils.updateVisibility

class CrowdGroup(context: Context, attrs: AttributeSet?) : Group(context, attrs) {

    // Applies the group's alpha, translation, elevation and visibility to every referenced view.
    override fun applyLayoutFeatures(container: ConstraintLayout) {
        val alpha: Float = alpha
        val translationX: Float = translationX
        val translationY: Float = translationY
        // The group's elevation is added to its translationZ further down. For example,
        // translationZ 2 and elevation 4 give each referenced view a translationZ of 6.
        val translationZ: Float = translationZ
        val visibility: Int = visibility
        val elevation: Float = elevation
        val ids: IntArray = mIds
        for (id in ids) {
            // An id with no matching view in this container is skipped rather than failing the
            // whole pass.
            val view: View = container.findViewById<View>(id) ?: continue
            view.setViewAlpha(alpha)
            view.setViewTranslationX(translationX)
            view.setViewTranslationY(translationY)
            view.setViewTranslationZ(translationZ + elevation)
            view.updateVisibility(visibility)
        }
    }

    override fun setAlpha(alpha: Float) {
        // Super runs first, so the new value is stored before applyLayoutFeatures() is called.
        super.setAlpha(alpha)
        applyLayoutFeatures()
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        applyLayoutFeatures()
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        applyLayoutFeatures()
    }

    override fun setTranslationZ(translationZ: Float) {
        super.setTranslationZ(translationZ)
        applyLayoutFeatures()
    }
}
