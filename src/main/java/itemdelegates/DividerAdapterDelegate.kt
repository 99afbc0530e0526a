package itemdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * An item that a list draws as a divider line.
 */
interface DividerItem : AdapterItem

/**
 * Draws each [DividerItem] as a row of the given layout width and height (in pixels, or
 * MATCH_PARENT), filled with the theme's list divider.
 */
class DividerAdapterDelegate(private val width: Int, private val height: Int) : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = item is DividerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, height)
            val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            background = attributes.getDrawable(0)
            attributes.recycle()
        })
}
