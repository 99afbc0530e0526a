/*
 * Dagger members injector that fills the four injectable fields of ReservedTasksListModel from
 * providers given at creation. injectMembers calls get on each provider once per call, in a fixed
 * order (assignment execution repository, pool repository, pools manager, worker), and hands each
 * value to a public static setter. Those setters write the model's fields directly, so the fields
 * must stay visible to this class in the same package; making one private would stop this class
 * from compiling. The static setters can also be called on their own, which lets a caller set a
 * single dependency, for example in tests.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import javax.inject.Provider;

/**
 * Instances hold only providers, so one injector can serve any number of models.
 */
public final class ReservedTasksListModel_MembersInjector
        implements MembersInjector<ReservedTasksListModel> {
    private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

    private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private final Provider<Worker> workerProvider;

    public ReservedTasksListModel_MembersInjector(Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider, Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider, Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider, Provider<Worker> workerProvider) {
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.taskSuitePoolRepositoryProvider = taskSuitePoolRepositoryProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.workerProvider = workerProvider;
    }

    /**
     * Static factory, the form the generated graph calls; it only forwards to the constructor.
     */
    public static MembersInjector<ReservedTasksListModel> create(
            Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider, Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider, Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider, Provider<Worker> workerProvider) {
        return new ReservedTasksListModel_MembersInjector(
                assignmentExecutionRepositoryProvider,
                taskSuitePoolRepositoryProvider,
                taskSuitePoolsManagerProvider,
                workerProvider);
    }

    /**
     * Each call asks every provider again, so unscoped bindings give each model its own instances,
     * while scoped bindings return the shared one.
     */
    @Override
    public void injectMembers(ReservedTasksListModel instance) {
        injectAssignmentExecutionRepository(instance, assignmentExecutionRepositoryProvider.get());
        injectTaskSuitePoolRepository(instance, taskSuitePoolRepositoryProvider.get());
        injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
        injectWorker(instance, workerProvider.get());
    }

    /**
     * Overwrites any earlier value without a check, so injecting the same model twice just
     * replaces its references.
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

    /**
     * Like the other setters, it stores the worker as given and does no null check.
     */
    public static void injectWorker(ReservedTasksListModel instance, Worker worker) {
        instance.worker = worker;
    }
}
