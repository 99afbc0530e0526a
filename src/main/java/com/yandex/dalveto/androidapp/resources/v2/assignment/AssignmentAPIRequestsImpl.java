/*
 * Wraps the assignment-executions HTTP endpoint in RxJava Singles, one request per operation
 * except for fetchByIds. Each public method builds an APIRequest and parses the response body. On
 * failure it wraps the error in that operation's ApiRequestError, reports it and emits it again,
 * so callers get the wrapped exception. The expire, skip and submit calls parse through
 * assignmentExecutionActionParser, which turns a malformed body into a placeholder action instead
 * of an error. The create body is assembled from buildAssignmentExecutionRequest,
 * buildContextFields and toJsonOrNull, and fetchByIds pages its ids through fetchPageByIdsInner
 * and concat.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.SelectedGroupMeta;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext;
import com.yandex.dalveto.androidapp.tasks.available.data.PoolSelectionContextJsonSerializer;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The class has no fields, so one instance can serve any number of concurrent calls without
 * sharing request state.
 */
@WorkerScope
public class AssignmentAPIRequestsImpl implements AssignmentAPIRequests {
    /**
     * Base path for every request here; per-assignment calls append "/" plus the id and an
     * optional action, so id "a1" with skip gives "/api/i-v2/assignment-executions/a1/skip".
     */
    public static final String PATH = "/api/i-v2/assignment-executions";

    /**
     * Largest number of ids sent in one GET by fetchByIds; 45 ids become pages of 20, 20 and 5.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Package-private, so instances come from AssignmentAPIRequestsImpl_Factory or from code in
     * this package.
     */
    AssignmentAPIRequestsImpl() {
    }

    /**
     * If the body is not valid JSON for an action, the JSONException is reported under the given
     * error type and the Single still succeeds with fake(), whose isSuccess is false; callers must
     * check that flag rather than rely on onError.
     */
    private APIRequest.Parser<AssignmentExecutionAction> assignmentExecutionActionParser(
            @NonNull final ApiRequestError errorType
    ) {
        return s -> {
            try {
                return AssignmentExecutionAction.fromJson(s);
            } catch (JSONException e) {
                ErrorReporter.report(errorType.wrap(e));
                return AssignmentExecutionAction.fake();
            }
        };
    }

    /**
     * Produces poolId, taskSuiteId and dataPolicyCheckEnabled, then merges in refUuid and
     * poolSelectionContext from buildContextFields; a null or empty taskSuiteId is sent as null
     * rather than "".
     */
    private JSONObject buildAssignmentExecutionRequest(
            final long poolId,
            final String taskSuiteId,
            final TaskSelectionContext taskSelectionContext,
            final boolean dataPolicyCheckEnabled
    ) {
        return new JSONUtils.ObjectBuilder()
                .put("poolId", poolId)
                .put("taskSuiteId", TextUtils.isEmpty(taskSuiteId) ? null : taskSuiteId)
                .put("dataPolicyCheckEnabled", dataPolicyCheckEnabled)
                .populateFrom(buildContextFields(taskSelectionContext))
                .build();
    }

    @NonNull
    private JSONObject buildContextFields(final TaskSelectionContext taskSelectionContext) {
        final String refUuid = taskSelectionContext.getRefUuid();
        final PoolSelectionContext poolSelectionContext = taskSelectionContext.getPoolSelectionContext();
        final SelectedGroupMeta selectedGroupMeta = taskSelectionContext.getSelectedGroupMeta();

        final JSONUtils.ObjectBuilder jsonObjectBuilder =
                JSONUtils.object()
                        .put("refUuid", TextUtils.isEmpty(refUuid) ? null : refUuid);

        if (!TextUtils.isEmpty(refUuid)) {
            // The flag is a nullable Boolean; null is treated as false before it reaches the
            // serializer.
            final Boolean fromBookmarkedScreen = taskSelectionContext.getFromBookmarkedScreen();
            jsonObjectBuilder.put("poolSelectionContext", toJsonOrNull(poolSelectionContext, selectedGroupMeta,
                    fromBookmarkedScreen != null && fromBookmarkedScreen));
        }
        return jsonObjectBuilder.build();
    }

    /**
     * Flattens the per-page lists in page order, so results keep the order the pages were fetched
     * in; an empty outer list yields an empty list.
     */
    private <T> List<T> concat(final List<List<T>> collections) {
        final List<T> result = new ArrayList<>();
        for (List<T> c : collections) {
            result.addAll(c);
        }
        return result;
    }

    @NonNull
    private Single<List<AssignmentExecution>> fetchPageByIdsInner(final List<String> chunk) {
        return new APIRequest.Builder<List<AssignmentExecution>>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.GET)
                .withGetParam("id", TextUtils.join(",", chunk))
                .withGetParam("size", chunk.size())
                .build(AssignmentExecution::fromJsonArray)
                .runRx()
                .onErrorResumeNext(error -> {
                    // A failed page is reported as ASSIGNMENT_FETCH_MULTIPLE; inside fetchByIds
                    // this error ends the whole stream.
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_FETCH_MULTIPLE.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }

    /**
     * Returns null when there is no pool context; otherwise serializes it together with the group
     * meta and the bookmark flag.
     */
    private JSONObject toJsonOrNull(
            final PoolSelectionContext poolSelectionContext,
            final SelectedGroupMeta selectedGroupMeta,
            final boolean fromBookmarksTab
    ) {
        return poolSelectionContext != null
                ? PoolSelectionContextJsonSerializer.toBackendJson(poolSelectionContext, selectedGroupMeta, fromBookmarksTab)
                : null;
    }

    @NonNull
    @Override
    public Single<AssignmentExecution> create(
            final long poolId,
            final String taskSuiteId,
            @NonNull final TaskSelectionContext taskSelectionContext
    ) {
        return new APIRequest.Builder<AssignmentExecution>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(buildAssignmentExecutionRequest(poolId, taskSuiteId, taskSelectionContext, true))
                .build(AssignmentExecution::fromJson)
                .runRx()
                .onErrorResumeNext(error -> {
                    // Catches both transport failures and parse failures from
                    // AssignmentExecution::fromJson, since there is no fallback parser here.
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_CREATE.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }

    @NonNull
    @Override
    public Single<AssignmentExecutionAction> expire(@NonNull final String assignmentId) {
        return new APIRequest.Builder<AssignmentExecutionAction>()
                .withPath(PATH + "/" + assignmentId + "/expire")
                .withMethod(APIRequest.Method.POST)
                .build(assignmentExecutionActionParser(ApiRequestError.ASSIGNMENT_EXPIRE))
                .runRx()
                .onErrorResumeNext(error -> {
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_EXPIRE.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }

    /**
     * Splits the ids into pages of DEFAULT_PAGE_SIZE, requests each page separately and joins the results.
     */
    @NonNull
    @Override
    public Single<List<AssignmentExecution>> fetchByIds(
            @NonNull final Collection<String> idsCollection
    ) {
        // subscribeOn(Schedulers.io()) runs the id iteration and page requests off the caller's
        // thread. buffer emits nothing for an empty collection, so no request is made and toList
        // gives an empty list. concatMapSingle starts a page only after the previous one succeeds,
        // so the first failing page fails the result and later pages are never requested.
        return
                Observable.fromIterable(idsCollection)
                        .subscribeOn(Schedulers.io())
                        .buffer(DEFAULT_PAGE_SIZE)
                        .concatMapSingle(this::fetchPageByIdsInner)
                        .toList()
                        .map(this::concat);
    }

    @NonNull
    @Override
    public Single<AssignmentExecution> fetchOne(@NonNull final String assignmentId) {
        return new APIRequest.Builder<AssignmentExecution>()
                .withPath(PATH + "/" + assignmentId)
                .withMethod(APIRequest.Method.GET)
                .build(AssignmentExecution::fromJson)
                .runRx()
                .onErrorResumeNext(error -> {
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_FETCH.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }

    @NonNull
    @Override
    public Single<AssignmentExecutionAction> skip(@NonNull final String assignmentId) {
        return new APIRequest.Builder<AssignmentExecutionAction>()
                .withPath(PATH + "/" + assignmentId + "/skip")
                .withMethod(APIRequest.Method.POST)
                .build(assignmentExecutionActionParser(ApiRequestError.ASSIGNMENT_SKIP))
                .runRx()
                .onErrorResumeNext(error -> {
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_SKIP.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }

    @NonNull
    @Override
    public Single<AssignmentExecutionAction> submit(
            @NonNull final String assignmentId,
            @NonNull final JSONArray solutions
    ) {
        return new APIRequest.Builder<AssignmentExecutionAction>()
                .withPath(PATH + "/" + assignmentId + "/submit")
                .withMethod(APIRequest.Method.POST)
                .withData(
                        new JSONUtils.ObjectBuilder()
                                .put("solutions", solutions)
                                .build()
                )
                .build(assignmentExecutionActionParser(ApiRequestError.ASSIGNMENT_SUBMIT))
                .runRx()
                .onErrorResumeNext(error -> {
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_SUBMIT.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }
}
