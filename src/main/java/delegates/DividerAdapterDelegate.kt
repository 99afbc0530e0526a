package delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * An item that a list draws as a line between its rows.
 */
interface DividerItem : AdapterItem

/**
 * Draws each [DividerItem] as the theme's list divider, in a row of the given layout width and
 * height (MATCH_PARENT by one pixel unless told otherwise).
 */
class DividerAdapterDelegate(
    private val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val height: Int = 1
) : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = item is DividerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, height)
            val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            background = attributes.getDrawable(0)
            attributes.recycle()
        })
}
