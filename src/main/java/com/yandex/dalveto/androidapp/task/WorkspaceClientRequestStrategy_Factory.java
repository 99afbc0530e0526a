package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceClientRequestStrategy_Factory implements Factory<WorkspaceClientRequestStrategy> {
    private final Provider<AssignmentProvider> assignmentProvider;

    private final Provider<AssignmentManager> assignmentManagerProvider;

    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

    private final Provider<TracksRepository> tracksRepositoryProvider;

    public WorkspaceClientRequestStrategy_Factory(Provider<AssignmentProvider> assignmentProvider,
            Provider<AssignmentManager> assignmentManagerProvider,
            Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
            Provider<AttachmentsInteractor> attachmentsInteractorProvider,
            Provider<TracksRepository> tracksRepositoryProvider) {
        this.assignmentProvider = assignmentProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.attachmentsInteractorProvider = attachmentsInteractorProvider;
        this.tracksRepositoryProvider = tracksRepositoryProvider;
    }

    public static WorkspaceClientRequestStrategy_Factory create(
            Provider<AssignmentProvider> assignmentProvider,
            Provider<AssignmentManager> assignmentManagerProvider,
            Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
            Provider<AttachmentsInteractor> attachmentsInteractorProvider,
            Provider<TracksRepository> tracksRepositoryProvider) {
        return new WorkspaceClientRequestStrategy_Factory(assignmentProvider,
                assignmentManagerProvider, taskSuitePoolsManagerProvider,
                attachmentsInteractorProvider, tracksRepositoryProvider);
    }

    public static WorkspaceClientRequestStrategy newInstance(AssignmentProvider assignmentProvider,
            AssignmentManager assignmentManager, TaskSuitePoolsManager taskSuitePoolsManager,
            AttachmentsInteractor attachmentsInteractor, TracksRepository tracksRepository) {
        return new WorkspaceClientRequestStrategy(assignmentProvider, assignmentManager, taskSuitePoolsManager, attachmentsInteractor, tracksRepository);
    }

    @Override
    public WorkspaceClientRequestStrategy get() {
        // Each get reads every provider again, so the dependencies come from the providers at call
        // time.
        return newInstance(assignmentProvider.get(), assignmentManagerProvider.get(), taskSuitePoolsManagerProvider.get(), attachmentsInteractorProvider.get(), tracksRepositoryProvider.get());
    }
}
