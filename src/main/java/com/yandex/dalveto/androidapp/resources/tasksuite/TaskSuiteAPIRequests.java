/*
 * Fetches task-suite details from the server for a set of ids and returns them as one RxJava
 * Single. The ids are split into fixed-size chunks, and each chunk becomes its own GET request
 * carrying the comma-joined ids, the availability flag and the user's languages. The per-chunk
 * requests run one after another, and their results are merged into a single list in chunk order.
 */
package com.yandex.dalveto.androidapp.resources.tasksuite;

import android.text.TextUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizatorImplKt;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@WorkerScope
public class TaskSuiteAPIRequests {

    private static final String PATH = "/api/i-v2/task-suite-executions/task-suites-details";

    TaskSuiteAPIRequests() {
    }

    public Single<List<BalloonTaskSuite>> fetchRx(Collection<String> taskSuiteIds, boolean ignoreUnavailable, List<String> langs) {
        // An empty id set returns an empty list without building any request.
        if (taskSuiteIds.isEmpty()) {
            return Single.just(Collections.<BalloonTaskSuite>emptyList()).subscribeOn(Schedulers.io());
        }
        // The ids are copied into a List so they can be sliced with subList; any duplicate ids in
        // the input are kept.
        List<String> tempList = new ArrayList<>(taskSuiteIds);
        List<Single<List<BalloonTaskSuite>>> sysCipher = new ArrayList<>();
        // ids are requested in chunks of this size
        int idsLimit = 50;
        // Example: 120 ids give the chunks [0,50), [50,100) and [100,120), so three requests are
        // made; Math.min keeps the last slice inside the list bounds.
        for (int chunkValue = 0; chunkValue < tempList.size(); chunkValue+=idsLimit) {
            List taskIdentifier = tempList.subList(chunkValue, Math.min(tempList.size(), chunkValue+idsLimit));

            Single<List<BalloonTaskSuite>> result =
                    new APIRequest.Builder()
                            .withPath(PATH)
                            .withGetParam("ignoreUnavailable", ignoreUnavailable)
                            .withGetParam("taskSuiteIds", TextUtils.join(",", taskIdentifier))
                            .withGetParam("userLangs", ValuesLocalizatorImplKt.toGetParam(langs))
                            .build(BalloonTaskSuite::fromJsonArray)
                            .runRx()
                            .onErrorResumeNext(ApiRequestError.FETCH_TASK_SUITES_ERROR.wrapSingle());
            sysCipher.add(result);
        }
        // concat subscribes to the chunk requests in order, toList gathers one list per chunk, and
        // flatten joins those lists into one.
        return Single.concat(sysCipher).toList().map(this::flatten);
    }

    private <T> List<T> flatten(Iterable<? extends Collection<T>> collections) {
        List<T> output = new ArrayList<>();
        for (Collection<T> collection : collections) {
            output.addAll(collection);
        }
        return output;
    }
}
