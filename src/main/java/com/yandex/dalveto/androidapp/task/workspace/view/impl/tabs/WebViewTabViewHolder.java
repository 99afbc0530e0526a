/*
 * A RecyclerView holder for one web tab. It looks up the item's progress bar and WebView and
 * builds one page client and one chrome client for that WebView, but does not attach them; the
 * adapter does that and records it in areClientsAttached. The page client shows the bar when a
 * load starts and hides it when the load finishes. After each finished load it schedules a cookie
 * check whose subscription goes into the CompositeDisposable passed in. The chrome client copies
 * load progress into the bar.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.view.WebChromeClient;
import com.yandex.dalveto.androidapp.workspace.view.WebView;
import com.yandex.dalveto.androidapp.workspace.view.WebViewClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class WebViewTabViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progressBar;

    private final WebView webView;

    private final WebViewClient webViewClient;

    private final WebChromeClient webChromeClient;

    /**
     * True while this holder's own clients are set on the WebView. The adapter sets it on bind and
     * clears it on recycle, so clients are swapped only when the state actually changes.
     */
    private boolean areClientsAttached;

    public WebViewTabViewHolder(
            View itemView,
            DalvetoCookieManager cookieManager,
            CompositeDisposable subscriptions) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.progressBar);
        // The cast throws ClassCastException if the layout's progressBar id is not a ProgressBar.
        this.progressBar = (ProgressBar) findViewById;
        View findViewById2 = itemView.findViewById(R.id.webView);
        this.webView = (WebView) findViewById2;
        // Both clients are created once per holder and reused across every bind and recycle cycle.
        this.webViewClient = new TabWebViewClient(this, cookieManager, subscriptions, this.webView);
        this.webChromeClient = new WebChromeClient(this.webView) {
            @Override
            public void onPageLoadProgress(int progress) {
                super.onPageLoadProgress(progress);
                // The animated setProgress(int, boolean) overload exists only from API 24, so
                // older devices get the plain setter.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    WebViewTabViewHolder.this.getProgressBar().setProgress(progress, true);
                } else {
                    WebViewTabViewHolder.this.getProgressBar().setProgress(progress);
                }
            }
        };
    }

    public final boolean getAreClientsAttached() {
        return this.areClientsAttached;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final WebChromeClient getWebChromeClient() {
        return this.webChromeClient;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    public final WebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    public final void setAreClientsAttached(boolean areClientsAttached) {
        this.areClientsAttached = areClientsAttached;
    }

    /**
     * ProgressBar will be shown while the page is loading.
     * Once a page has loaded, a cookie check is scheduled for it.
     */
    public static final class TabWebViewClient extends WebViewClient {
        /**
         * Back-reference used to reach the holder's progress bar from the load callbacks.
         */
        final /* synthetic */ WebViewTabViewHolder holder;

        final /* synthetic */ DalvetoCookieManager cookieManager;

        /**
         * The adapter's shared container; adding to it lets the adapter's destroy() cancel checks
         * that are still pending.
         */
        final /* synthetic */ CompositeDisposable subscriptions;

        TabWebViewClient(WebViewTabViewHolder webViewTabViewHolder, DalvetoCookieManager dalvetoCookieManager, CompositeDisposable compositeDisposable, WebView webView) {
            super(webView);
            this.holder = webViewTabViewHolder;
            this.cookieManager = dalvetoCookieManager;
            this.subscriptions = compositeDisposable;
        }

        @Override
        public void onPageLoadFinished(String url) {
            super.onPageLoadFinished(url);
            // 4 is View.INVISIBLE, which hides the bar but keeps its layout space, so the page
            // does not shift.
            this.holder.getProgressBar().setVisibility(4);
            // The check is tagged with the tab source and the URL that just finished. Its
            // Disposable joins the shared container instead of being dropped.
            DisposableKt.addTo(this.cookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.TASK_WEB_VIEW_TABS, url), this.subscriptions);
        }

        @Override
        public void onPageLoadStarted(String url) {
            super.onPageLoadStarted(url);
            // 0 is View.VISIBLE; the bar reappears for each new load, including redirects that
            // start a new page.
            this.holder.getProgressBar().setVisibility(0);
        }
    }
}
