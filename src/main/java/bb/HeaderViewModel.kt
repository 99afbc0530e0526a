package bb

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * The item that stands at the head of a list, drawn as an empty view by [HeaderAdapterDelegate].
 */
class HeaderViewModel private constructor() : AdapterItem {

    companion object {
        @JvmField
        val header = HeaderViewModel()
    }
}

/**
 * Draws the [HeaderViewModel] of a list as an empty view of the given layout width and height.
 */
class HeaderAdapterDelegate(private val width: Int, private val height: Int) : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = item is HeaderViewModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(width, height) })
}
