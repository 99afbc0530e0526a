/*
 * Routes every resource request from the workspace WebView. URLs under the fixed internal prefix
 * are served from the app's assets. Attachment preview URLs are served from the thumbnail cache or
 * local attachment files. Other URLs under the backend are forwarded through an OkHttp-based
 * delegate, and anything else is left to the WebView by returning null. attachToWebView must run
 * before the first request, because it sets the lateinit user agent that shouldInterceptRequest
 * writes into each request. Link navigations are handed to other apps as ACTION_VIEW intents and
 * never load inside the WebView.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import okhttp3.OkHttpClient
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.common.ThumbnailsCache
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.task.execution.common.workspace.RequestInterceptorDelegate
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError as ScriptErrorCode
import reporting.ErrorReporter
import webview.WebViewClientBase
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.regex.Pattern

class WorkspaceWebViewClient(
    private val appEnv: AppEnv,
    private val attachmentsInteractor: AttachmentsInteractor,
    private val thumbnailsCache: ThumbnailsCache,
    httpClient: OkHttpClient,
) : WebViewClientBase() {

    /**
     * Builds the preview URL with a capture group where the attachment id goes, so group 1 yields
     * the id. It is lazy, so appEnv.backendUrl is only read on first use.
     */
    private val attachmentsPreviewPattern by lazy {
        Pattern.compile(
            AttachmentsAPIRequestsImpl.buildAttachmentPreviewUrl(
                appEnv.backendUrl,
                "(.*)"
            )
        )
    }
    private val requestInterceptorDelegate by lazy {
        RequestInterceptorDelegate(httpClient)
    }
    /**
     * Assigned only by attachToWebView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: String

    /**
     * Tries sources in order: a cached thumbnail for the id, then a stored attachment found by
     * local id and then by remote id, then the backend.
     */
    private fun interceptAttachmentPreviewRequest(
        request: WebResourceRequest,
        id: String
    ): WebResourceResponse? {
        val localThumbnail = thumbnailsCache.getCachedThumbnailIfExists(id)
        if (localThumbnail != null) {
            return buildWebResourceResponse(localThumbnail)
        }

        val attachment = attachmentsInteractor.loadByLocalId(id)
            ?: attachmentsInteractor.loadByRemoteId(id)

        // Unknown id: the original preview URL is forwarded unchanged, subject to the
        // backend-prefix checks.
        if (attachment == null) {
            val url = request.url.toString()
            val headers = request.requestHeaders
            return interceptBackendRequest(url, headers)
        }

        // Any null tmpFilePath is passed as an empty string, so the cache decides what happens
        // with no file path.
        return try {
            buildWebResourceResponse(
                thumbnailsCache.getCachedThumbnail(
                    attachment.localId,
                    attachment.tmpFilePath ?: ""
                )
            )
        } catch (e: FileNotFoundException) {
            val url = AttachmentsAPIRequestsImpl.buildAttachmentPreviewUrl(
                appEnv.backendUrl,
                attachment.remoteId
            )
            val headers = request.requestHeaders
            interceptBackendRequest(url, headers)
        }
    }

    private fun interceptBackendRequest(
        requestUrl: String,
        requestHeaders: MutableMap<String, String>,
    ): WebResourceResponse? {
        val backendUrl = appEnv.backendUrl
        if (!requestUrl.startsWith(backendUrl)
            || (requestUrl.length > backendUrl.length && !backendUrl.endsWith("/")
                && requestUrl[backendUrl.length] !in "/?#")) {
            return null
        }
        // Paths that start with the proxy prefix right after backendUrl are not intercepted.
        if (requestUrl.startsWith(EXTERNAL_RESOURCE_PROXY_URL, backendUrl.length)) {
            return null
        }
        return requestInterceptorDelegate.intercept(requestUrl, requestHeaders)
    }

    /**
     * find() lets the preview pattern match anywhere in the URL; a null group 1 becomes an empty
     * id.
     */
    private fun interceptExternalResourceRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        val matcher = attachmentsPreviewPattern.matcher(url)
        return if (matcher.find()) {
            interceptAttachmentPreviewRequest(request, matcher.group(1) ?: "")
        } else {
            val headers = request.requestHeaders
            interceptBackendRequest(url, headers)
        }
    }

    private fun interceptInternalResourceRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val url = request.url.toString()
        return try {
            val assetsStream = view
                .context
                .assets
                .open(url.replace(INTERNAL_RESOURCE_URL, ""))
            buildWebResourceResponse(assetsStream)
        } catch (e: Exception) {
            if (FAVICON_URL != url) {
                ErrorReporter.report(
                    ErrorEvent(
                        ScriptErrorCode.WEBVIEW_READ_ASSETS,
                        ErrorCategory.WEBVIEW_READ_ASSETS,
                        e
                    )
                )
                interceptExternalResourceRequest(request)
            } else {
                null
            }
        }
    }

    /**
     * Captures the WebView's own user agent before installing this client, so it is set before any
     * request reaches shouldInterceptRequest.
     */
    fun attachToWebView(webView: WebView) {
        userAgent = webView.settings.userAgentString
        webView.webViewClient = this
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // Writes the WebView's user agent into the request's header map, so requests forwarded to
        // the delegate carry it.
        request.requestHeaders["User-Agent"] = userAgent

        val url = request.url.toString()
        return if (url.startsWith(INTERNAL_RESOURCE_URL)) {
            interceptInternalResourceRequest(view, request)
        } else {
            interceptExternalResourceRequest(request)
        }
    }

    /**
     * Always returns true, so no navigation loads in the WebView. The URL is opened by another app
     * when one resolves the intent, and is otherwise only reported with the URL attached.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, request.url)
        if (intent.resolveActivity(view.context.packageManager) != null) {
            try {
                view.context.startActivity(intent)
            } catch (t: Throwable) {
                ErrorReporter.report(
                    SandboxErrorCode
                        .WEBVIEW_OVERRIDE_URL_LOADING_ERROR
                        .wrap(t)
                )
            }
        } else {
            ErrorReporter.report(
                "open_webview",
                mapOf("url" to request.url.toString())
            )
        }
        return true
    }

    companion object {

        private const val INTERNAL_RESOURCE_URL: String = "https://workspace.example/"

        private const val FAVICON_URL: String = INTERNAL_RESOURCE_URL + "favicon.ico"

        private const val EXTERNAL_RESOURCE_PROXY_URL: String = "/api/proxy"

        /**
         * Every intercepted response uses this generic MIME type and UTF-8 charset, images and
         * assets included.
         */
        private fun buildWebResourceResponse(stream: InputStream) =
            WebResourceResponse("application/octet-stream", "UTF-8", stream)
    }
}
