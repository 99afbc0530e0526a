package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequestKt;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Sends a GET to the URL and parses the body with parse. Any error emitted by the request is
 * resumed through FETCH_PROJECT_CLASSIFICATION_ERROR's wrapping, so callers see that error code.
 */
final class ProjectClassificationApiRequestsImpl$fetch$3<T, R> implements Function<String, SingleSource<? extends ProjectClassificationResponse>> {
    final ProjectClassificationApiRequestsImpl this$0;

    ProjectClassificationApiRequestsImpl$fetch$3(ProjectClassificationApiRequestsImpl projectClassificationApiRequestsImpl) {
        this.this$0 = projectClassificationApiRequestsImpl;
    }

    @Override
    public final SingleSource<? extends ProjectClassificationResponse> apply(String url) {
        return APIRequestKt.build(new APIRequest.Builder(url).withMethod(APIRequest.Method.GET), new ProjectClassificationApiRequestsImpl$fetch$3$1(this)).runRx().onErrorResumeNext(ApiRequestError.FETCH_PROJECT_CLASSIFICATION_ERROR.wrapSingle());
    }
}
