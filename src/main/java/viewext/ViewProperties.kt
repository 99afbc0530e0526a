package viewext

import android.view.View

/**
 * Setters of a view's drawing properties, for code that hands them on from another view.
 */
fun View.setViewAlpha(alpha: Float) {
    this.alpha = alpha
}

fun View.setViewTranslationX(translationX: Float) {
    this.translationX = translationX
}

fun View.setViewTranslationY(translationY: Float) {
    this.translationY = translationY
}

fun View.setViewTranslationZ(translationZ: Float) {
    this.translationZ = translationZ
}
