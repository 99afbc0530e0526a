/*
 * Holds the ordered list of tab infos and binds each one to a holder that loads the tab's URL.
 * Mutators update the list and send the matching RecyclerView notification. After an add, a remove
 * or a full replace, they also pass the new count to itemCountChangeListener. Every holder is
 * remembered on creation so that destroy() can dispose the shared subscriptions and destroy each
 * WebView. Once disposed, bind and recycle return at once. Bind attaches a holder's clients and
 * loads its URL; recycle swaps in the stub client and loads a blank page.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class WebViewTabsAdapter extends RecyclerView.Adapter<WebViewTabViewHolder> {

    private final DalvetoCookieManager cookieManager;

    /**
     * Receives the item count after addItem, removeItemAt and setItems, but not after setItem or
     * invalidateItemAt.
     */
    private final Function1<Integer, Unit> itemCountChangeListener;

    private final ArrayList<WebViewTabInfo> list;

    /**
     * Every holder ever created, including those off screen or recycled. Entries are removed only
     * by destroy(), which needs them to reach each WebView.
     */
    private final ArrayList<WebViewTabViewHolder> createdViewHolders;

    /**
     * Shared with every holder's page client to collect cookie-check subscriptions. Its disposed
     * state also marks the adapter as destroyed.
     */
    private final CompositeDisposable subscriptions;

    public WebViewTabsAdapter(
            DalvetoCookieManager cookieManager,
            Function1<? super Integer, Unit> itemCountChangeListener) {
        this.cookieManager = cookieManager;
        this.itemCountChangeListener = (Function1<Integer, Unit>) itemCountChangeListener;
        this.list = new ArrayList<>();
        this.createdViewHolders = new ArrayList<>();
        this.subscriptions = new CompositeDisposable();
    }

    public final void addItem(int position, WebViewTabInfo item) {
        // Out-of-range positions append instead of throwing. With size 3, position 3 or 7 both add
        // at index 3 and notify index 3; a negative position does the same.
        if (isPositionInBounds(position)) {
            this.list.add(position, item);
            this.notifyItemInserted(position);
        } else {
            this.list.add(item);
            this.notifyItemInserted(this.list.size() - 1);
        }
        this.itemCountChangeListener.invoke(this.getItemCount());
    }

    public final void destroy() {
        // Disposing first makes later bind and recycle calls return early, so they never touch the
        // WebViews destroyed below.
        this.subscriptions.dispose();
        Iterator<WebViewTabViewHolder> holders = this.createdViewHolders.iterator();
        while (holders.hasNext()) {
            holders.next().getWebView().destroy();
        }
        this.createdViewHolders.clear();
    }

    public final WebViewTabInfo getItem(int position) {
        Object tab = this.list.get(position);
        return (WebViewTabInfo) tab;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final int getItemIndex(WebViewTabInfo item) {
        return this.list.indexOf(item);
    }

    public final List<WebViewTabInfo> getItems() {
        return CollectionsKt.F0(this.list);
    }

    /**
     * notifyItemChanged makes the RecyclerView rebind the row, and onBindViewHolder then reloads
     * the tab's URL.
     */
    public final void invalidateItemAt(int position) {
        if (isPositionInBounds(position)) {
            this.notifyItemChanged(position);
        } else {
            throw new IndexOutOfBoundsException("Failed to refresh tab at position = " + position + ", size = " + getItemCount());
        }
    }

    public final boolean isPositionInBounds(int position) {
        return position >= 0 && position < this.list.size();
    }

    /**
     * Unlike addItem, a bad position throws here. With size 2, position 2 fails with size = 2 in
     * the message.
     */
    public final void removeItemAt(int position) {
        if (isPositionInBounds(position)) {
            this.list.remove(position);
            this.notifyItemRemoved(position);
            this.itemCountChangeListener.invoke(this.getItemCount());
        } else {
            throw new IndexOutOfBoundsException("Failed to delete tab at position = " + position + ", size = " + getItemCount());
        }
    }

    public final void setItem(int position, WebViewTabInfo item) {
        if (isPositionInBounds(position)) {
            this.list.set(position, item);
            this.notifyItemChanged(position);
        } else {
            throw new IndexOutOfBoundsException("Failed to update tab = " + item + ", position = " + position + ", size = " + getItemCount());
        }
    }

    /**
     * Replaces the whole list; every visible row is rebound and so reloads its URL.
     */
    public final void setItems(List<WebViewTabInfo> items) {
        this.list.clear();
        this.list.addAll(items);
        this.notifyDataSetChanged();
        this.itemCountChangeListener.invoke(this.getItemCount());
    }

    @Override
    public void onBindViewHolder(WebViewTabViewHolder holder, int position) {
        // After destroy() the WebViews are destroyed, so nothing may be attached or loaded.
        if (this.subscriptions.isDisposed()) {
            return;
        }
        // A holder rebound without a recycle in between already has its clients, so they are set
        // only once.
        if (!holder.getAreClientsAttached()) {
            holder.getWebView().setWebViewClient(holder.getWebViewClient());
            holder.getWebView().setWebChromeClient((WebChromeClient) holder.getWebChromeClient());
            holder.setAreClientsAttached(true);
        }
        // Each bind loads the URL again, even when the holder already shows that tab.
        holder.getWebView().loadUrl(this.getItem(position).getUrl());
    }

    @Override
    public WebViewTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflated = inflater.inflate(R.layout.list_item_web_view_tab, parent, false);
        WebViewTabViewHolder holder = new WebViewTabViewHolder(inflated, this.cookieManager, this.subscriptions);
        // Tracked so destroy() can later reach this holder's WebView.
        this.createdViewHolders.add(holder);
        return holder;
    }

    @Override
    public void onViewRecycled(WebViewTabViewHolder holder) {
        if (this.subscriptions.isDisposed()) {
            return;
        }
        // Stops the current load, then detaches the tab's clients so the blank load below neither
        // shows the progress bar nor schedules a cookie check for about:blank.
        holder.getWebView().stopLoading();
        if (holder.getAreClientsAttached()) {
            holder.getWebView().setWebChromeClient((WebChromeClient) null);
            holder.getWebView().setWebViewClient(WebViewClientStub.INSTANCE);
            holder.setAreClientsAttached(false);
        }
        // Clears the page so a reused holder does not show the previous tab's content before its
        // next bind loads a new URL.
        holder.getWebView().load("about:blank");
    }
}
