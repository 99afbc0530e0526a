/*
 * Intercepts web view requests to serve attachment previews locally when possible, and re-sends
 * backend requests with an OAuth Authorization header. intercept matches preview URLs against a
 * pattern built from the backend URL. It tries the thumbnail cache first, then a locally stored
 * attachment file, then the backend with the attachment's remote id. Other URLs go straight to the
 * authenticated backend path. A null result means the interceptor declines and default handling
 * applies.
 */
package com.yandex.dalveto.androidapp.task;

import android.text.TextUtils;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient.UniversalRequest;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient.UniversalResponse;
import com.yandex.dalveto.androidapp.workspace.view.WorkspaceWebViewClient;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWorkspaceRequestInterceptor implements WorkspaceWebViewClient.RequestInterceptor {

    private static final String ATTACHMENT_PREVIEW_REQUEST_SUFFIX = "/preview";
    private static final String ATTACHMENT_PREVIEW_REQUEST_PREFIX = "/api/attachments/";

    private static final String PROXY_REQUEST_PREFIX = "/api/proxy";

    private final ThumbnailsCache mThumbnails;
    private final AttachmentsInteractor mAttachmentsInteractor;
    private final User mUser;
    private final String mBackendUrl;
    /**
     * Built once, with "(.*)" in place of the id. Because .* is greedy, group 1 takes everything
     * between "/api/attachments/" and the last "/preview". With backend URL B,
     * "B/api/attachments/42/preview" yields "42".
     */
    private final Pattern mAttachmentPreviewPattern;

    public BaseWorkspaceRequestInterceptor(AppEnv appEnv,
                                           ThumbnailsCache thumbnails,
                                           User user,
                                           AttachmentsInteractor attachmentsInteractor) {

        mBackendUrl = appEnv.getBackendUrl();
        String previewUrlRegexp = buildPreviewUrl(mBackendUrl, "(.*)");

        mAttachmentPreviewPattern = Pattern.compile(previewUrlRegexp);
        mUser = user;
        mAttachmentsInteractor = attachmentsInteractor;

        mThumbnails = thumbnails;
    }

    private static String avoidEmpty(String s, String fallback) {
        return TextUtils.isEmpty(s) ? fallback : s;
    }

    private static String buildPreviewUrl(String backendUrl, String id) {
        return backendUrl + ATTACHMENT_PREVIEW_REQUEST_PREFIX + id + ATTACHMENT_PREVIEW_REQUEST_SUFFIX;
    }

    /**
     * The content type is always octet-stream with UTF-8, whatever the stream holds.
     */
    private static UniversalResponse buildResponse(InputStream inputStream) {
        return new UniversalResponse("application/octet-stream", "UTF-8", inputStream);
    }

    @Override
    public UniversalResponse intercept(UniversalRequest request) {

        String url = request.getUrl();
        Map<String, String> headers = request.getHeaders();

        Matcher matcher = mAttachmentPreviewPattern.matcher(url);
        // find() rather than matches(), so the preview pattern only has to occur somewhere in the
        // URL, not span all of it.
        boolean isAttachmentPreviewRequest = matcher.find();

        UniversalResponse response;
        if (isAttachmentPreviewRequest) {
            String attachmentId = matcher.group(1);

            // A cached thumbnail is returned right away, with no attachment lookup and no network
            // access.
            InputStream thumbnail = mThumbnails.getCachedThumbnailIfExists(attachmentId);
            if (thumbnail != null) {
                return buildResponse(thumbnail);
            }

            //判断是否为本地附件:
            Attachment attachment = mAttachmentsInteractor.loadByLocalId(attachmentId);
            // The id from the URL may be a local or a remote id. Local lookup is tried first, and
            // remote lookup only when that finds nothing.
            if (attachment == null) {
                attachment = mAttachmentsInteractor.loadByRemoteId(attachmentId);
            }

            if (attachment != null) {
                String tmpFilePath = attachment.getTmpFilePath();
                // With a temp file on disk, a thumbnail is built from it under the local id. If
                // the file is missing, FileNotFoundException falls through to the backend request
                // below.
                if (tmpFilePath != null) {
                    try {
                        thumbnail = mThumbnails.getCachedThumbnail(attachment.getLocalId(), tmpFilePath);
                        return buildResponse(thumbnail);
                    } catch (FileNotFoundException e) {
                        //проксируем запрос на бек
                    }
                }

                // The URL is rebuilt with the remote id because the captured id may have been a
                // local id the backend does not know.
                url = buildPreviewUrl(mBackendUrl, attachment.getRemoteId());
                response = requestToBackendWithAuth(url, headers);
                return response;

            }

            //往下执行正常请求:
        }

        // Reached for non-preview URLs and for preview ids with no known attachment; the original
        // URL is sent unchanged.
        response = requestToBackendWithAuth(url, headers);
        return response;
    }

    private UniversalResponse requestToBackendWithAuth(String url, Map<String, String> headers) {

        // Only URLs under the backend URL are handled. Unless the backend URL ends in "/", the
        // next character must be '/', '?' or '#'. For backend B, "B/x" and "B?q" pass, while "Bx"
        // returns null, so a host that merely shares the prefix never receives the token.
        if (!url.startsWith(mBackendUrl)
                || (url.length() > mBackendUrl.length() && !mBackendUrl.endsWith("/")
                && "/?#".indexOf(url.charAt(mBackendUrl.length())) < 0)) {
            return null;
        }

        // The offset form of startsWith checks for "/api/proxy" directly after the backend URL.
        // Such requests are left to default handling.
        if (url.startsWith(PROXY_REQUEST_PREFIX, mBackendUrl.length())) {
            //в этом перехватчике не будем проверять запрос,
            //default обработка
            return null;
        }

        return tryToRequestWithAuthHeader(url, headers);
    }

    private UniversalResponse tryToRequestWithAuthHeader(String url, Map<String, String> headers) {

        HttpURLConnection connection = null;
        try {
            URL requestedUrl = new URL(url);
            connection = (HttpURLConnection) requestedUrl.openConnection();
            // The OAuth header is set before the request's own headers. setRequestProperty
            // replaces an existing value, so a request header named Authorization would override
            // the token.
            connection.setRequestProperty("Authorization", "OAuth " + mUser.getToken());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // getInputStream performs the request. The connection is not disconnected on success,
            // because disconnecting would close the stream the response hands on.
            return buildResponse(connection.getInputStream());

        } catch (IOException e) {
            // Reached on network failures and on HTTP error statuses that make getInputStream
            // throw. The error stream is closed and the connection released before declining with
            // null.
            if (connection != null) {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    try {
                        errorStream.close();
                    } catch (IOException ignored) {
                    }
                }
                connection.disconnect();
            }

            //запрос по url завершился неудачей
            //default обработка
            return null;
        }
    }
}
