/*
 * Loads one assignment execution by id from the local repository, and falls back to the server
 * request when nothing comes back locally. It can also pair the execution with its task suite
 * pool, which is looked up local-first as well. Items for the done list come only from local
 * storage.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.v2.DoneItemsLoader;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData;
import com.yandex.dalveto.androidapp.utils.CloseableList;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Provides/loads {@link com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution}.
 */
@WorkerScope
public class AssignmentProvider {

    private final AssignmentExecutionRepository mAssignmentExecutionRepository;

    private final AssignmentAPIRequests mAssignmentAPIRequests;

    private final TaskSuitePoolProvider mTaskSuitePoolProvider;

    public AssignmentProvider(AssignmentExecutionRepository assignmentExecutionRepository,
                              AssignmentAPIRequests assignmentAPIRequests,
                              TaskSuitePoolProvider taskSuitePoolProvider) {
        mAssignmentExecutionRepository = assignmentExecutionRepository;
        mAssignmentAPIRequests = assignmentAPIRequests;
        mTaskSuitePoolProvider = taskSuitePoolProvider;
    }

    /**
     * When this Maybe completes empty, fetchLocalOrRemoteRx switches to the server request.
     */
    private Maybe<AssignmentExecution> fetchLocalRx(String id) {
        return mAssignmentExecutionRepository.getByIdRx(id);
    }

    /**
     * The result of fetchOne is cast to Single<AssignmentExecution>. A remote result is returned
     * as it is and is not written to the local repository here.
     */
    private Single<AssignmentExecution> fetchRemoteRx(String id) {
        return (Single<AssignmentExecution>) mAssignmentAPIRequests.fetchOne(id);
    }

    public Single<AssignmentExecution> fetchLocalOrRemoteRx(String id) {
        // fetchRemoteRx(id) is called while the chain is being assembled, so the remote Single is
        // built on every call, even when a local copy exists. It is subscribed only if the local
        // Maybe completes empty. A local error is passed on without trying the server.
        return fetchLocalRx(id).switchIfEmpty(fetchRemoteRx(id));
    }

    public Single<AssignmentData> fetchLocalOrRemoteWithPoolRx(String id) {

        // The pool id of whichever execution was found drives the pool lookup. An error from
        // either step fails the whole Single.
        return fetchLocalOrRemoteRx(id)
                .flatMap(assignment -> mTaskSuitePoolProvider.provideLocalOrRemoteRx(assignment.getPoolId())
                        .map(pool -> new AssignmentData(pool, assignment)));
    }

    /**
     * Reads only from storage and never asks the server.
     */
    public Single<CloseableList<DoneCursorData>> loadDoneItemsFromStorage(DoneItemsLoader.LoadOptions loadOptions) {
        return mAssignmentExecutionRepository.loadDoneItems(loadOptions);
    }
}
