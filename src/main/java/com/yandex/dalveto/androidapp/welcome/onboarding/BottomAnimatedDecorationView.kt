/*
 * Cross-fades and slides two stacked images while onboarding pages scroll. setupImages stores the
 * drawable list; setAnimationState takes the left page index and the progress toward the next
 * page, picks the images for both pages, swaps the two ImageViews when the pair has moved by one
 * page, and sets alpha and vertical offset from the progress. The resource fields mirror what each
 * view shows, so unchanged images are not reloaded.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R

class BottomAnimatedDecorationView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var images = emptyList<Int>()

    /**
     * -1 means nothing loaded yet, so the first update always sets the image.
     */
    private var currentImageRes = -1

    private var nextImageRes = -1

    private var currentImage: ImageView

    private var nextImage: ImageView

    init {
        inflate(context, R.layout.view_decoration_onboarding, this)
        currentImage = findViewById(R.id.image_1)
        nextImage = findViewById(R.id.image_2)
    }

    private fun updateCurrentImage(@DrawableRes imageRes: Int) {
        if (currentImageRes != imageRes) {
            currentImage.setImageResource(imageRes)
            currentImageRes = imageRes
        }
    }

    private fun updatenNextImage(@DrawableRes imageRes: Int) {
        if (nextImageRes != imageRes) {
            nextImage.setImageResource(imageRes)
            nextImageRes = imageRes
        }
    }

    fun setupImages(@DrawableRes imagesRes: List<Int>) {
        images = imagesRes
    }

    fun setAnimationState(leftPageIndex: Int, relativeProgress: Float) {
        if (images.isEmpty()) return

        // Indices are clamped, so on the last page both images get the same resource.
        val newCurrentImageRes = images.getOrExtreme(leftPageIndex)
        val newNextImageRes = images.getOrExtreme(leftPageIndex + 1)

        // Swap the two views when the new pair is shifted by one page against the shown one
        if (nextImageRes != currentImageRes && (newCurrentImageRes == nextImageRes || newNextImageRes == currentImageRes)) {
            // Example with images A, B, C: the views show A and B, and page 1 asks for B and C; B
            // equals nextImageRes, so the views swap, the view already showing B becomes current,
            // and only the other view loads C. The inequality check skips the swap while both
            // views show the same image.
            swapImages()
        }
        updateCurrentImage(newCurrentImageRes)
        updatenNextImage(newNextImageRes)
        val inverseRelativeProgress = 1f - relativeProgress

        currentImage.alpha = inverseRelativeProgress
        nextImage.alpha = relativeProgress
        // At progress 0 the current image is opaque and in place, and the next one is transparent
        // and pushed down by its full height. With height 200 and progress 0.25, the offsets are
        // 50 and 150. Before the first measure the heights are 0, so only alpha changes.
        currentImage.translationY = currentImage.measuredHeight * relativeProgress
        nextImage.translationY = nextImage.measuredHeight * inverseRelativeProgress
    }

    /**
     * Resource ids and view references are swapped together, so each id keeps describing its view.
     */
    private fun swapImages() {
        kotlin.run {
            val tmpImageRes = nextImageRes
            nextImageRes = currentImageRes
            currentImageRes = tmpImageRes
        }
        kotlin.run {
            val tmpImageView = currentImage
            currentImage = nextImage
            nextImage = tmpImageView
        }
    }
}
