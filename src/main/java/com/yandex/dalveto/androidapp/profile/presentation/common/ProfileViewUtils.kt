/*
 * Extension helpers that map a field validation result onto a RegistrationFieldView's error state
 * and scroll a ScrollView just enough to reveal a child view.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult

/**
 * Resolves the resource ids to strings and delegates to the String overload; invalidRes defaults
 * to blankRes, so one message serves both cases.
 */
internal fun RegistrationFieldView.setValidity(
    result: ProfileFieldValidationResult,
    blankRes: Int,
    invalidRes: Int = blankRes
) = setValidity(
    result,
    context.getString(blankRes),
    context.getString(invalidRes)
)

internal fun RegistrationFieldView.setValidity(
    result: ProfileFieldValidationResult,
    blankStr: String,
    invalidStr: String = blankStr
) = when (result) {
    // Any result other than these three falls through to else and leaves the view as it is.
    ProfileFieldValidationResult.VALID -> setValid()
    ProfileFieldValidationResult.BLANK -> setInvalidWithErrorText(blankStr)
    ProfileFieldValidationResult.INVALID -> setInvalidWithErrorText(invalidStr)

    else -> Unit
}

// Scrolls just enough to bring the view inside the visible area shrunk by the offset
internal fun ScrollView.smoothScrollTo(view: View, offset: Rect = Rect()) {
    // Visible band edges, pulled inward by the offset insets.
    val vTop = top + offset.top
    val vBottom = bottom - offset.bottom
    // Child edges shifted by the current scroll.
    val vTopRelative = view.top - scrollY
    val vBottomRelative = view.bottom - scrollY

    when {
        // Top overflow wins: the delta is negative and scrolls up until the child's top meets
        // vTop.
        vTopRelative < vTop -> {
            val deltaY = vTopRelative - vTop
            post { smoothScrollBy(0, deltaY) }
        }
        // With top 0, bottom 800, empty offset, scrollY 100 and view.bottom 1000, vBottomRelative
        // is 900, so the scroll goes down by 100.
        vBottomRelative > vBottom -> {
            val deltaY = vBottomRelative - vBottom
            // The scroll is queued on the view's message queue rather than run immediately.
            post { smoothScrollBy(0, deltaY) }
        }
    }
}
