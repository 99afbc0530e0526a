/*
 * Supplies the reserved tasks list with adapter items. getListUpdates first prepares data, syncing
 * pools when online or updating expired assignments when offline. It then follows assignment
 * updates: each update reloads the active assignments, looks up each one's pool locally, drops
 * those without a usable pool and turns the rest into ReservedTaskViewModel items. An
 * access-denied sync failure becomes an EmptyStateError carrying the reason, while other
 * preparation errors are swallowed. The remaining methods give the worker, the assignment manager,
 * a resume-task model and the preferred market name to the shared task list code.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import android.content.Context;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.emptystate.errors.EmptyStateError;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.ReservedTaskViewModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModelImpl;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import reporting.ErrorReporter;

import rxutils.OptionalSingles;

import java.util.List;

import com.yandex.dalveto.androidapp.utils.Optional;

import appinstalls.AppInstallsInteractor;
import appinstalls.MarketType;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

public class ReservedTasksListModelImpl extends TasksListModelImpl implements ReservedTasksListModel {

    private final TaskSuitePoolProvider taskSuitePoolProvider;
    private final TaskSelectionContextRepository taskSelectionContextRepository;
    private final TaskSuitePoolsManager taskSuitePoolsManager;
    private final AssignmentManager assignmentManager;
    private final AssignmentExecutionRepository assignmentExecutionRepository;
    private final AssignmentUpdatesRepository assignmentUpdatesRepository;
    private final WorkerManager workerManager;
    private final NetworkManager networkManager;
    private final EmptyStateInteractor emptyStateInteractor;
    private final SyncExperimentsInteractor experimentsInteractor;
    private final AppInstallsInteractor appInstallsInteractor;
    /**
     * Used only to render the market name in getOptimalMarketName.
     */
    private final Context context;
    private final ProjectComplaintsInteractor projectComplaintsInteractor;
    private final GroupCommonDataViewModelConverter groupCommonDataViewModelConverter;

    public ReservedTasksListModelImpl(AssignmentManager assignmentManager,
                                      AssignmentExecutionRepository assignmentExecutionRepository,
                                      AssignmentUpdatesRepository assignmentUpdatesRepository,
                                      TaskSelectionContextRepository taskSelectionContextRepository,
                                      TaskSuitePoolProvider taskSuitePoolProvider,
                                      TaskSuitePoolsManager taskSuitePoolsManager,
                                      WorkerManager workerManager,
                                      NetworkManager networkManager,
                                      SyncExperimentsInteractor experimentsInteractor,
                                      AppInstallsInteractor appInstallsInteractor,
                                      Context context,
                                      ProjectComplaintsInteractor projectComplaintsInteractor,
                                      GroupCommonDataViewModelConverter groupCommonDataViewModelConverter,
                                      EmptyStateInteractor emptyStateInteractor
    ) {
        this.assignmentManager = assignmentManager;
        this.assignmentExecutionRepository = assignmentExecutionRepository;
        this.assignmentUpdatesRepository = assignmentUpdatesRepository;
        this.taskSelectionContextRepository = taskSelectionContextRepository;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.taskSuitePoolsManager = taskSuitePoolsManager;
        this.workerManager = workerManager;
        this.networkManager = networkManager;
        this.emptyStateInteractor = emptyStateInteractor;
        this.experimentsInteractor = experimentsInteractor;
        this.appInstallsInteractor = appInstallsInteractor;
        this.context = context;
        this.projectComplaintsInteractor = projectComplaintsInteractor;
        this.groupCommonDataViewModelConverter = groupCommonDataViewModelConverter;
    }

    /**
     * switchMapSingle drops a load still in flight when a newer update arrives, so an outdated
     * load yields no list. The map step returns a Single per update rather than a list, and
     * concatMapSingle subscribes to these one at a time, so lists come out in update order.
     */
    private Observable getTaskItemsUpdates() {
        return assignmentUpdatesRepository
                .updates()
                .switchMapSingle(i -> assignmentExecutionRepository.loadActiveAssignments())
                .map(items -> {
                    // Experiment flags are read once per update and shared by every item built
                    // from that update.
                    TagsExperimentState experimentState = experimentsInteractor.getTagsExperimentParams();
                    // flatMapSingle runs the pool lookups concurrently, so items in the list
                    // follow completion order, not the order of the loaded assignments.
                    return Observable.fromIterable(items)
                            .flatMapSingle(execution -> OptionalSingles.from(taskSuitePoolProvider.loadLocal(execution.getPoolId()))
                                    .flatMap(optionalPool -> {
                                        TaskSuitePool taskSuitePool = optionalPool.orNull();
                                        // A reserved assignment whose pool is missing locally is
                                        // reported and becomes an empty Optional, which is
                                        // filtered out before toList. For example, three
                                        // assignments with one missing pool and one unavailable
                                        // pool yield a one-item list and one report.
                                        if (taskSuitePool == null) {
                                            ErrorReporter.report(new RuntimeException("Task suite pool is absent"),
                                                    "Reserved assignment without task-suite-pool");
                                            return Single.just(Optional.empty());
                                        }
                                        // Unavailable pools are skipped without a report.
                                        if (!taskSuitePool.isAvailable()) {
                                            return Single.just(Optional.empty());
                                        }

                                        // Converts the pool and the assignment into shared display
                                        // data, then wraps it with the assignment's suite data and
                                        // the experiment's label and footer tag settings.
                                        return groupCommonDataViewModelConverter
                                                .fromTaskSuitePool(taskSuitePool, execution)
                                                .map(data -> Optional.of(
                                                        new ReservedTaskViewModel(
                                                                data,
                                                                execution.toTaskSuiteData(),
                                                                experimentState.isLabelsEnabled(),
                                                                experimentState.isFooterTagsEnabled(),
                                                                experimentState.getFooterTagsOrder()
                                                        )));
                                    })
                            )
                            .filter(Optional::isPresent)
                            .map(Optional::get)
                            .toList();
                })
                .concatMapSingle(single -> single);
    }

    @Override
    public Observable getListUpdates() {
        // The connection check picks the preparation step: true runs syncPools and false runs
        // updateExpired. andThen subscribes to the item stream only after that step completes, so
        // an EmptyStateError from syncPools ends the stream before any list is emitted.
        return networkManager.checkConnectionStatus()
                .flatMapCompletable(networkState -> networkState ? syncPools() : updateExpired())
                .andThen(getTaskItemsUpdates());
    }

    private Completable syncPools() {
        // ignoreElement keeps only completion or failure. The synced result is not needed here
        // because items are later read through local pool lookups.
        return taskSuitePoolsManager.syncPools(true, true)
                .ignoreElement()
                .onErrorResumeNext(throwable -> {
                    // Only an access-denied failure is passed on. Any other sync error completes
                    // normally, so the list is still built from locally stored data.
                    if (DalvetoAppException.extractCode(throwable) == ErrorCategory.ACCESS_DENIED) {
                        // The empty-state reason is fetched first and wrapped in an
                        // EmptyStateError, so the subscriber learns why no tasks can be shown.
                        return emptyStateInteractor.getEmptyStateReason().flatMapCompletable(reason -> {
                            return Completable.error(new EmptyStateError(reason));
                        });
                    }
                    return Completable.complete();
                });
    }

    private Completable updateExpired() {
        // Offline preparation step: expired assignments are updated, and any failure is ignored so
        // that the item stream still starts.
        return assignmentManager.updateExpiredAssignments().ignoreElement().onErrorComplete();
    }

    @Override
    protected Worker getWorker() {
        // Supplies the current worker to the base task list model.
        return workerManager.getWorker();
    }

    @Override
    protected AssignmentManager getAssignmentManager() {
        // Gives the base model the same assignment manager that updateExpired uses.
        return assignmentManager;
    }

    @Override
    public ResumeTaskModel createResumeTaskModel() {
        // Creates a new resume-task model on each call, sharing this model's selection-context
        // repository, network manager and complaints interactor.
        return new ResumeTaskModelImpl(taskSelectionContextRepository, networkManager, projectComplaintsInteractor);
    }

    @Override
    public String getOptimalMarketName() {
        // Picks the preferred market of this type and renders its name with the stored context.
        return appInstallsInteractor.getOptimalMarket(MarketType.DALVETO).getName(context);
    }
}
