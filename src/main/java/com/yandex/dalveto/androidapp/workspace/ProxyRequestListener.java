/*
 * Carries out HTTP requests that the sandbox asks for over the channel and sends the outcome back.
 * onRequest takes the message's "data" object, buildRequest turns it into an OkHttp Request on the
 * computation scheduler, doRequest runs it through the API requests processor, and the raw
 * response text or an error object returns through respond or fail. Every url is built by
 * buildProxyUrl from the backend url, using either a "path" or a full "url" whose use is reported.
 * All in-flight subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.yandex.dalveto.androidapp.workspace;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.j0.l_2;
import kotlin.k0.k_2;
import kotlin.z.d0;
import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.j0.g.f_2;

import org.json.JSONObject;

import reporting.ErrorReporter;
import shared.platform.common.core.utils.json.JsonExtensions;

public final class ProxyRequestListener extends SandboxChannel.RequestListener {
    private final AppEnv appEnv;
    /**
     * Holds every request subscription made in onRequest; once it is disposed, RxJava disposes
     * anything added later at once, so requests arriving after onDestroy are cancelled as soon as
     * they are added.
     */
    private final CompositeDisposable subscriptions;
    private final DalvetoApiRequestsProcessor dalvetoApiRequestsProcessor;
    private final Workspace workspace;

    public ProxyRequestListener(AppEnv appEnv, Workspace workspace, DalvetoApiRequestsProcessor dalvetoApiRequestsProcessor) {
        this.appEnv = appEnv;
        this.workspace = workspace;
        this.dalvetoApiRequestsProcessor = dalvetoApiRequestsProcessor;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Mutates and returns the builder it was given; each value in a key's list is passed with that
     * key, so a key with values [1, 2] is passed twice and a key with an empty list adds nothing.
     */
    private final HttpUrl.Builder addQueryParameters(HttpUrl.Builder urlBuilder, Map<String, ? extends List<String>> map) {
        for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                urlBuilder.c(key, value);
            }
        }
        return urlBuilder;
    }

    /**
     * The calls run in a fixed order: appEnv's backend url, the literal "api/proxy", the caller's
     * path, the caller's params, and the current assignment id last.
     */
    private final HttpUrl.Builder buildProxyUrl(String path, Map<String, ? extends List<String>> map) {
        HttpUrl.Companion companion = HttpUrl.Companion;
        String backendUrl = this.appEnv.getBackendUrl();
        HttpUrl.Builder urlBuilder = companion.d(backendUrl).newBuilder();
        urlBuilder.a("api/proxy");
        urlBuilder.a(path);
        HttpUrl.Builder builderWithParams = addQueryParameters(urlBuilder, map);
        builderWithParams.z("assignmentId", this.workspace.getCurrentAssignment().getId());
        return builderWithParams;
    }

    private final Single<Request> buildRequest(final JSONObject requestData) {
        // fromCallable defers all parsing until subscription, and any exception thrown inside,
        // such as an IllegalArgumentException from the url checks or from OkHttp's method(),
        // becomes an error of the Single and so a fail reply.
        Single<Request> single = Single.fromCallable(new Callable<Request>() {

            @Override
            public final Request call() {
                String method = ProxyRequestListener.this.resolveMethod(requestData);
                HttpUrl.Builder urlBuilder = ProxyRequestListener.this.resolveUrlWithBaseParams(requestData);
                // When f_2.b accepts the method, "data" becomes the body and d0.f() is passed as
                // params; otherwise "data" becomes query params and the body is null.
                return f_2.b(method) ? ProxyRequestListener.this.buildRequest(method, urlBuilder, d0.f(), ProxyRequestListener.this.extractDataAsBody(requestData)) : ProxyRequestListener.this.buildRequest(method, urlBuilder, ProxyRequestListener.this.extractDataAsQueryParams(requestData), null);
            }
        }).subscribeOn(Schedulers.computation());
        return single;
    }

    /**
     * The processor is given a parser that returns the response text unchanged, so the sandbox
     * receives the backend body as is.
     */
    private final APIRequest.Parser<String> doNothingParser() {
        return new APIRequest.Parser<String>() {

            @Override
            public String parse(String str) {
                return str;
            }
        };
    }

    private final Single<String> doRequest(JSONObject requestData) {
        Single<String> response = buildRequest(requestData).flatMap(new Function<Request, SingleSource<? extends String>>() {

            @Override
            public final SingleSource<? extends String> apply(Request request) {
                return ProxyRequestListener.this.dalvetoApiRequestsProcessor.process(request, ProxyRequestListener.this.doNothingParser());
            }
        });
        return response;
    }

    private final RequestBody extractDataAsBody(JSONObject requestData) {
        // A missing "data" gives a request with an empty body.
        String data = JsonExtensions.optStringOrNull(requestData, "data");
        if (data != null) {
            return RequestBody.Companion.create(data, APIRequest.MediaTypes.APPLICATION_JSON_UTF8);
        }
        return RequestBody.Companion.create(new byte[0], null);
    }

    private final Map<String, List<String>> extractDataAsQueryParams(JSONObject requestData) {
        Map params;
        Map<?, ?> stringMap;
        // Here "data" is read as a JSON object, while extractDataAsBody reads the same key as a
        // string.
        JSONObject data = requestData.optJSONObject("data");
        if (data == null || (stringMap = JsonUtilsKt.toStringMap(data)) == null) {
            params = null;
        } else {
            // LinkedHashMap keeps params in the order stringMap yields them; CollectionsKt.b wraps
            // each value so it fits the multi-valued parameter type.
            params = new LinkedHashMap(d0.b(stringMap.size()));
            for (Map.Entry entry : stringMap.entrySet()) {
                params.put(entry.getKey(), CollectionsKt.b(entry.getValue()));
            }
        }
        // A missing or non-object "data", or a null from toStringMap, falls back to d0.f().
        return params != null ? params : d0.f();
    }

    /**
     * Keeps every value of a repeated name, e.g. ?a=1&a=2 gives a -> [1, 2], so the rebuilt proxy
     * url repeats it too.
     */
    private final Map<String, List<String>> extractGetParams(HttpUrl url) {
        LinkedHashMap params = new LinkedHashMap();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameterValues(name));
        }
        return params;
    }

    // Path segments after /api/proxy, joined with "/".
    private final String extractPathToUse(HttpUrl url) {
        if (url.n() <= 2 || !k_2.F(url.d(), "/api/proxy", false, 2, null)) {
            throw new IllegalArgumentException("proxy-requests allowed only for /api/proxy path");
        }
        return l_2.u(l_2.n(CollectionsKt.J(url.m()), 2), "/", null, null, 0, null, null, 62, null);
    }

    private final String extractResponse(Throwable error) {
        // HTTP failures pass the backend's response body through; any other error gives its
        // message, which can be null.
        if (error instanceof DalvetoHttpException) {
            return ((DalvetoHttpException) error).getResponseBody();
        }
        return error.getMessage();
    }

    private final int extractStatusCode(Throwable error) {
        if (error instanceof DalvetoHttpException) {
            return ((DalvetoHttpException) error).getHttpCode();
        }
        // Errors that never got an HTTP status, such as a rejected url or a request with neither
        // url nor path, are reported as 400.
        return 400;
    }

    private final String resolveMethod(JSONObject requestData) {
        // "type" takes precedence over "method"; with neither present the method defaults to GET,
        // e.g. {"method":"POST"} gives POST and {} gives GET.
        String method = JsonExtensions.optStringOrNull(requestData, "type");
        if (method == null) {
            method = requestData.optString("method", "GET");
        }
        return method;
    }

    private final HttpUrl.Builder resolveUrlWithBaseParams(JSONObject requestData) {
        String url = requestData.optString("url", "");
        String path = requestData.optString("path", "");
        // Splitting on both / and \ catches a .. segment written with either separator, e.g.
        // a/../b or a\..\b; such a path is rejected before any url is built.
        if (Arrays.asList(path.split("[/\\\\]")).contains("..")) {
            throw new IllegalArgumentException("proxy-requests allowed only for /api/proxy path");
        }
        // The path branch is tried before the url branch, and only the url branch carries query
        // parameters over, collected from the given url.
        if (!k_2.u(path)) {
            return buildProxyUrl(path, d0.f());
        }
        if (!k_2.u(url)) {
            HttpUrl parsedUrl = HttpUrl.Companion.d(url);
            // Reported before extractPathToUse checks the url, so urls it then rejects are counted
            // as well.
            trackDeprecatedProxyUsage();
            return buildProxyUrl(extractPathToUse(parsedUrl), extractGetParams(parsedUrl));
        }
        throw new IllegalArgumentException("url or path are required on proxy-request");
    }

    // Reports which project still sends proxy requests by full url.
    private final void trackDeprecatedProxyUsage() {
        LightweightTec lightweightTec = this.workspace.getCurrentPool().getLightweightTec();
        ErrorReporter.report("proxy_by_url_usage", d0.j(TuplesKt.to("requester_id", lightweightTec.getRequesterInfo().getId()), TuplesKt.to("project_id", String.valueOf(lightweightTec.getProjectId())), TuplesKt.to("project_name", lightweightTec.getTitle())));
    }

    public final void onDestroy() {
        this.subscriptions.dispose();
    }

    @Override
    public void onRequest(JSONObject request) {
        JSONObject data = request.optJSONObject("data");
        // Uses the inner "data" object of the channel message; that object's "type", "method",
        // "url", "path" and its own "data" fields drive the request.
        DisposableKt.addTo(doRequest(data).subscribe(new Consumer<String>() {

            @Override
            public final void accept(String response) {
                ProxyRequestListener.this.respond(response);
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable error) {
                SandboxChannel.RequestListener requestListener = ProxyRequestListener.this;
                // Example: a DalvetoHttpException with code 404 yields {success: false, code: 404,
                // message: <response body>}; an IllegalArgumentException yields code 400 and its
                // message.
                JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder().put("success", Boolean.FALSE);
                ProxyRequestListener proxyRequestListener = ProxyRequestListener.this;
                JSONUtils.ObjectBuilder builderWithCode = builder.put("code", Integer.valueOf(proxyRequestListener.extractStatusCode(error)));
                ProxyRequestListener proxyRequestListener2 = ProxyRequestListener.this;
                requestListener.fail(builderWithCode.put("message", proxyRequestListener2.extractResponse(error)).build());
            }
        }), this.subscriptions);
    }

    private final Request buildRequest(String method, HttpUrl.Builder urlBuilder, Map<String, ? extends List<String>> map, RequestBody body) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(addQueryParameters(urlBuilder, map).build());
        // OkHttp's method() throws IllegalArgumentException for a body with GET or HEAD and for a
        // null body with methods such as POST, PUT or PATCH; the error surfaces as a 400 fail
        // reply.
        requestBuilder.method(method, body);
        return requestBuilder.build();
    }
}
