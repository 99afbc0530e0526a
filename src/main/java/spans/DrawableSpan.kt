package spans

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * The drawable, at its bounds, in place of the characters it spans, on the text's baseline.
 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
