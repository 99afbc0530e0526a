package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;

/**
 * Sets four dependencies on a ReservedTasksListModel by writing its fields directly. Those fields
 * must stay non-private and non-final for these assignments to compile.
 */
public final class ReservedTasksListModel_MembersInjector
        implements a_2<ReservedTasksListModel> {
    private final javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

    private final javax.a.a_2<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private final javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private final javax.a.a_2<Worker> workerProvider;

    public ReservedTasksListModel_MembersInjector(javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider, javax.a.a_2<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider, javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider, javax.a.a_2<Worker> workerProvider) {
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Each call builds a new injector; none is shared between calls.
     */
    public static a_2<ReservedTasksListModel> create(
            javax.a.a_2<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider, javax.a.a_2<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider, javax.a.a_2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider, javax.a.a_2<Worker> workerProvider) {
        return new ReservedTasksListModel_MembersInjector(
                assignmentExecutionRepositoryProvider,
                taskSuitePoolRepositoryProvider,
                taskSuitePoolsManagerProvider,
                workerProvider);
    }

    @Override
    public void injectMembers(ReservedTasksListModel instance) {
        // Every call asks each provider for a fresh value, in this order. Nothing is cached here,
        // so the providers decide whether instances are reused.
        injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
        injectTaskSuitePoolRepository(instance, taskSuitePoolRepositoryProvider.get());
        injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
        injectWorker(instance, workerProvider.get());
    }

    /**
     * Static, so a single field can be set without building an injector.
     */
    public static void injectAssignmentExecutionRepository(ReservedTasksListModel instance,
                                                           AssignmentExecutionRepository assignmentExecutionRepository) {
        instance.assignmentExecutionRepository = assignmentExecutionRepository;
    }

    public static void injectTaskSuitePoolRepository(ReservedTasksListModel instance,
                                                     TaskSuitePoolRepository taskSuitePoolRepository) {
        instance.taskSuitePoolRepository = taskSuitePoolRepository;
    }

    public static void injectTaskSuitePoolsManager(ReservedTasksListModel instance,
                                                   TaskSuitePoolsManager taskSuitePoolsManager) {
        instance.taskSuitePoolsManager = taskSuitePoolsManager;
    }

    public static void injectWorker(ReservedTasksListModel instance, Worker worker) {
        instance.worker = worker;
    }
}
