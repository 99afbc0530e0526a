/*
 * A RecyclerView adapter that keeps an ordered list of tabs and shows each one as a WebView
 * loading the tab's url. Each mutator changes the list and sends the matching notify call
 * together. addItem, removeItemAt and setItems also report the new count to
 * itemCountChangeListener. Every holder created is remembered so that destroy() can dispose the
 * shared subscriptions and destroy every WebView. After that, binding and recycling return early
 * because the subscriptions are disposed. Binding attaches a holder's own clients once, and
 * recycling detaches them again.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager

import io.reactivex.disposables.CompositeDisposable

class WebViewTabsAdapter(
    private val cookieManager: DalvetoCookieManager,
    private val itemCountChangeListener: (itemCount: Int) -> Unit
) : RecyclerView.Adapter<WebViewTabViewHolder>() {

    private val list = mutableListOf<WebViewTabInfo>()
    /**
     * These holders may be attached to the list or not. All of them are kept so that destroy()
     * reaches every WebView.
     */
    private val createdViewHolders = mutableListOf<WebViewTabViewHolder>()
    private val subscriptions = CompositeDisposable()

    /**
     * Any position outside 0 until size, including position == size, is treated as an append. For
     * example, with 3 items, position 3, -1 or 10 all add the item at index 3.
     */
    fun addItem(position: Int, item: WebViewTabInfo) {
        if (isPositionInBounds(position)) {
            list.add(position, item)
            notifyItemInserted(position)
        } else {
            list.add(item)
            notifyItemInserted(list.size - 1)
        }
        itemCountChangeListener.invoke(itemCount)
    }

    /**
     * Disposing comes first so that any later bind or recycle callback sees isDisposed and leaves
     * the destroyed WebViews alone. The adapter is not usable after this.
     */
    fun destroy() {
        subscriptions.dispose()
        for (viewHolder in createdViewHolders) {
            viewHolder.webView.destroy()
        }
        createdViewHolders.clear()
    }

    fun getItem(position: Int): WebViewTabInfo {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Matches by equals and returns -1 when the item is absent.
     */
    fun getItemIndex(item: WebViewTabInfo): Int {
        return list.indexOf(item)
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list without going through its
     * methods.
     */
    fun getItems(): List<WebViewTabInfo> {
        return list.toList()
    }

    fun invalidateItemAt(position: Int) {
        if (!isPositionInBounds(position)) {
            throw IndexOutOfBoundsException(
                "Failed to refresh tab at position = $position, " +
                        "size = $itemCount"
            )
        }
        notifyItemChanged(position)
    }

    /**
     * The upper bound is exclusive: with 3 items, positions 0 to 2 pass.
     */
    fun isPositionInBounds(position: Int): Boolean {
        return position in 0 until list.size
    }

    fun removeItemAt(position: Int) {
        if (!isPositionInBounds(position)) {
            throw IndexOutOfBoundsException(
                "Failed to delete tab at position = $position, " +
                        "size = $itemCount"
            )
        }
        list.removeAt(position)
        notifyItemRemoved(position)
        itemCountChangeListener.invoke(itemCount)
    }

    /**
     * Unlike addItem, a bad position throws here. The count listener is not called because the
     * size does not change.
     */
    fun setItem(position: Int, item: WebViewTabInfo) {
        if (!isPositionInBounds(position)) {
            throw IndexOutOfBoundsException(
                "Failed to update tab = $item, " +
                        "position = $position, size = $itemCount"
            )
        }
        list[position] = item
        notifyItemChanged(position)
    }

    fun setItems(items: List<WebViewTabInfo>) {
        list.clear()
        list.addAll(items)
        // This rebinds every visible holder, and each bind reloads its tab's url.
        notifyDataSetChanged()
        itemCountChangeListener.invoke(itemCount)
    }

    override fun onBindViewHolder(holder: WebViewTabViewHolder, position: Int) {
        // After destroy() the WebViews are already destroyed, so they must not be touched.
        if (subscriptions.isDisposed) {
            return
        }
        if (!holder.areClientsAttached) {
            holder.webView.setWebViewClient(holder.webViewClient)
            holder.webView.setWebChromeClient(holder.webChromeClient)
            holder.areClientsAttached = true
        }
        // Every bind reloads the url, so setItem and invalidateItemAt also trigger a reload.
        holder.webView.loadUrl(getItem(position).url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebViewTabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_web_view_tab, parent, false)
        // Each holder shares the adapter's subscriptions, so destroy() also cancels cookie checks
        // scheduled by any holder.
        return WebViewTabViewHolder(view, cookieManager, subscriptions).also {
            createdViewHolders.add(it)
        }
    }

    override fun onViewRecycled(holder: WebViewTabViewHolder) {
        if (subscriptions.isDisposed) {
            return
        }
        // Loading stops before the clients are swapped, so that a load still in flight does not
        // report to a detached holder.
        holder.webView.stopLoading()
        if (holder.areClientsAttached) {
            holder.webView.setWebChromeClient(null)
            // The stub replaces the holder's client so that the blank load below does not move the
            // progress bar or schedule a cookie check.
            holder.webView.setWebViewClient(WebViewClientStub)
            holder.areClientsAttached = false
        }
        // The blank page stands in for the old tab's content until the holder is bound again.
        holder.webView.load("about:blank")
    }
}
