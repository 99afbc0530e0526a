package spacing

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R

/**
 * An item that a list draws as blank room, such as the room above its first row.
 */
interface SpacingItem : AdapterItem

/**
 * Draws each [SpacingItem] as an empty row of the given height (the list's spacing unless told otherwise).
 */
class SpacingDelegate(@DimenRes private val height: Int = R.dimen.crowd_padding_L) : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = item is SpacingItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(this@SpacingDelegate.height)
            )
        })
}
