/*
 * Intercepts WebView requests to answer attachment thumbnails and backend calls natively. A URL
 * matching the attachment preview pattern is served first from the thumbnail cache, then from the
 * attachment's temporary file, then by fetching the preview for its remote id through the
 * authenticating delegate. Any other backend URL, except those under /api/proxy, also goes through
 * the delegate. A null result leaves the request to the WebView client's own handling.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.PendingAttachment;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.RequestInterceptorDelegate;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebViewClient;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebViewClient;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@WorkerScope
public class WorkspaceRequestInterceptor implements WorkspaceWebViewClient.RequestInterceptor {

    // proxied requests carry this prefix right after the backend URL
    private static final String PROXY_REQUEST_PREFIX = "/api/proxy";
    private final AppEnv appEnv;
    private final AttachmentsInteractor attachmentsInteractor;
    private final ThumbnailsCache thumbnailsCache;
    private final RequestInterceptorDelegate requestInterceptorDelegate;
    /**
     * Compiled once from the backend URL, so a preview URL for a different backend host never
     * matches.
     */
    private final Pattern attachmentPreviewPattern;

    public WorkspaceRequestInterceptor(AppEnv appEnv,
                                       AttachmentsInteractor attachmentsInteractor,
                                       ThumbnailsCache thumbnailsCache,
                                       OkHttpClient httpClient) {
        this.appEnv = appEnv;
        this.attachmentsInteractor = attachmentsInteractor;
        this.thumbnailsCache = thumbnailsCache;
        this.requestInterceptorDelegate = new RequestInterceptorDelegate(httpClient);
        // Passing "(.*)" as the attachment id turns the built preview URL into a regex whose group
        // 1 captures whatever id appears in that position.
        final String backendUrlRegex = AttachmentsAPIRequestsImpl.buildAttachmentPreviewUrl(appEnv.getBackendUrl(), "(.*)");
        this.attachmentPreviewPattern = Pattern.compile(backendUrlRegex);
    }

    @NonNull
    private static UniversalWebViewClient.UniversalResponse buildUniversalResponse(@NonNull InputStream data) {
        return new UniversalWebViewClient.UniversalResponse("application/octet-stream", "UTF-8", data);
    }

    @NonNull
    private static UniversalWebViewClient.UniversalResponse convertToUniversalResponse(@NonNull WebResourceResponse webResourceResponse) {
        return new UniversalWebViewClient.UniversalResponse(webResourceResponse.getMimeType(), webResourceResponse.getEncoding(), webResourceResponse.getData());
    }

    @Nullable
    private UniversalWebViewClient.UniversalResponse requestToBackendWithAuth(@NonNull final String url, @NonNull final Map<String, String> headers) {
        // requests to the backend (except the proxied ones) go through the auth delegate
        final String backendUrl = appEnv.getBackendUrl();
        // A URL counts as a backend URL only on a path boundary. With backend URL B, B + "/tasks",
        // B + "?q" and B itself qualify, but B + "x" does not unless B ends with "/". The length
        // test runs first, so charAt is never read past the end when the URL equals B exactly.
        if (url.startsWith(backendUrl) && (url.length() == backendUrl.length() || backendUrl.endsWith("/")
                || "/?#".indexOf(url.charAt(backendUrl.length())) >= 0)) {
            // we ignore proxied requests
            if (url.startsWith(PROXY_REQUEST_PREFIX, backendUrl.length())) {
                return null;
            }
            // a direct (from WebView) request to the backend
            final WebResourceResponse webResourceResponse = requestInterceptorDelegate.intercept(url, headers);
            if (webResourceResponse != null) {
                return convertToUniversalResponse(webResourceResponse);
            }
        }
        return null;
    }

    @Override
    public UniversalWebViewClient.UniversalResponse intercept(UniversalWebViewClient.UniversalRequest request) {
        String url = request.getUrl();
        Map<String, String> headers = request.getHeaders();

        // find() rather than matches() accepts the pattern anywhere in the URL, including URLs
        // with trailing query parts.
        final Matcher attachmentMatcher = attachmentPreviewPattern.matcher(url);

        // simple cases - work in offline mode:
        // 1. attachment thumbnail from cache
        if (attachmentMatcher.find()) {
            final String attachmentId = attachmentMatcher.group(1);

            final InputStream cachedThumbnailIfExists = thumbnailsCache.getCachedThumbnailIfExists(attachmentId);
            if (cachedThumbnailIfExists != null) {
                return buildUniversalResponse(cachedThumbnailIfExists);
            }

            PendingAttachment pendingAttachment;
            if (attachmentId != null) {
                final String localId = attachmentId;
                // first try load attachment by local id
                pendingAttachment = attachmentsInteractor.loadByLocalId(localId);
                if (pendingAttachment == null) {
                    // if loading by localId failed, try loading by remoteId
                    final String remoteId = attachmentId;
                    pendingAttachment = attachmentsInteractor.loadByRemoteId(remoteId);
                }
            } else {
                pendingAttachment = null;
            }

            // When no pending attachment is found by either id, control falls through to the
            // generic backend handling with the original URL.
            if (pendingAttachment != null) {
                // 2. attachment thumbnail from disk
                final String tmpPath = pendingAttachment.getTmpFilePath();
                if (tmpPath != null) {
                    try {
                        // A FileNotFoundException from the cache means the temporary file is gone,
                        // and swallowing it lets the backend fetch below run instead.
                        return buildUniversalResponse(thumbnailsCache.getCachedThumbnail(pendingAttachment.getLocalId(), tmpPath));
                    }
                    catch (FileNotFoundException ignored) {
                    }
                }

                // otherwise (attachment thumbnail isn't in cache and not on disk)

                // 3. request the attachment thumbnail from the backend
                final String url_ = AttachmentsAPIRequestsImpl.buildAttachmentPreviewUrl(appEnv.getBackendUrl(), pendingAttachment.getRemoteId());
                final UniversalWebViewClient.UniversalResponse response = requestToBackendWithAuth(url_, headers);
                // This result is returned even when null, which skips the generic backend handling
                // for this URL.
                return response;
            }
        }

        // default processing of the requests to the backend (if any)
        final UniversalWebViewClient.UniversalResponse response = requestToBackendWithAuth(url, headers);
        if (response != null) {
            return response;
        }

        // we do not intercept all other requests, let delegate it to WorkspaceWebViewClient
        return null;
    }
}
