package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import com.yandex.dalveto.androidapp.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.view.WebView;
import com.yandex.dalveto.androidapp.workspace.view.WebViewClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;

/**
 * ProgressBar will be shown while the page is loading.
 * Once a page has loaded, a cookie check is scheduled for it.
 */
public final class WebViewTabViewHolder$webViewClient$1 extends WebViewClient {
    /**
     * The holder owning the progress bar that this client shows and hides.
     */
    final /* synthetic */ WebViewTabViewHolder holder;

    final /* synthetic */ DalvetoCookieManager cookieManager;

    final /* synthetic */ CompositeDisposable subscriptions;

    WebViewTabViewHolder$webViewClient$1(WebViewTabViewHolder webViewTabViewHolder, DalvetoCookieManager dalvetoCookieManager, CompositeDisposable compositeDisposable, WebView webView) {
        super(webView);
        this.holder = webViewTabViewHolder;
        this.cookieManager = dalvetoCookieManager;
        this.subscriptions = compositeDisposable;
    }

    @Override
    public void onPageLoadFinished(String url) {
        super.onPageLoadFinished(url);
        // 4 is View.INVISIBLE, so the bar keeps its layout space after it is hidden.
        this.holder.getProgressBar().setVisibility(4);
        // The check's subscription joins the adapter's set, so destroying the adapter also cancels
        // checks that are still pending.
        DisposableKt.addTo(this.cookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.TASK_WEB_VIEW_TABS, url), this.subscriptions);
    }

    @Override
    public void onPageLoadStarted(String url) {
        super.onPageLoadStarted(url);
        // 0 is View.VISIBLE.
        this.holder.getProgressBar().setVisibility(0);
    }
}
