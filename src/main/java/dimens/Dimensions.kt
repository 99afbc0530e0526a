package dimens

import android.content.Context
import android.util.TypedValue

/**
 * Sizes given in density-independent pixels, turned into the pixels of the context's display.
 */
object Dimensions {

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
