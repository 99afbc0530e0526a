/*
 * Holds the views of one tab row, a ProgressBar and a WebView, together with one page client and
 * one chrome client that are built once per holder and bound to that WebView. When a page starts
 * loading the bar is shown, progress updates fill it, and when the page finishes the bar is hidden
 * and a cookies check is scheduled for the finished URL. The disposable for that check goes into
 * the CompositeDisposable passed in by the adapter, so disposing it cancels checks still pending.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

import android.os.Build
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.CookiesStateChecker
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class WebViewTabViewHolder(
    itemView: View,
    cookieManager: DalvetoCookieManager,
    subscriptions: CompositeDisposable
) : RecyclerView.ViewHolder(itemView) {

    val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
    /**
     * Both views must be looked up before the clients below are built, because property
     * initializers run in order and the clients capture webView.
     */
    val webView = itemView.findViewById<WebView>(R.id.webView)

    /**
     * Only the adapter sets this, true after it installs the two clients below and false after it
     * swaps in the stub. This keeps the clients from being set again on each bind.
     */
    var areClientsAttached: Boolean = false

    val webViewClient = object : com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewClient(
        webView
    ) {
        override fun onPageLoadFinished(url: String) {
            super.onPageLoadFinished(url)
            progressBar.visibility = View.INVISIBLE
            // A check is scheduled after every finished load, reloads included.
            cookieManager
                .scheduleCookiesCheck(CookiesStateChecker.Source.TASK_WEB_VIEW_TABS, url)
                .addTo(subscriptions)
        }

        override fun onPageLoadStarted(url: String) {
            super.onPageLoadStarted(url)
            progressBar.visibility = View.VISIBLE
        }
    }

    val webChromeClient = object : com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebChromeClient(
        webView
    ) {
        override fun onPageLoadProgress(progress: Int) {
            super.onPageLoadProgress(progress)
            // setProgress(Int, Boolean), which animates the change, exists only from API 24 (N).
            // Older versions set the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else {
                progressBar.progress = progress
            }
        }
    }
}
