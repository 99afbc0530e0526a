/*
 * Builds the reserved tasks recycler list and connects it to its presenter. setupWithInjections
 * fills the injected fields from a subcomponent and starts the presenter. It then builds an
 * adapter whose two delegates share resume, instruction and preview actions that are routed to the
 * presenter. refillContent pushes each new item list into that adapter and toggles the empty
 * state.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yandex.crowd.core.adapterdelegates.AdapterDelegates;
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback;
import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter;
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.common.DynamicStateTasksList;
import com.yandex.dalveto.androidapp.tasks.common.tasksmain.TasksView;
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.ReservedListTaskAdapterDelegate;
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.ReservedMapTaskAdapterDelegate;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction;

import java.util.List;

import javax.inject.Inject;

import web.WebRouter;

import kotlin.jvm.functions.Function1;

public class ReservedTasksList
        extends DynamicStateTasksList<ReservedTasksListPresenter>
        implements ReservedTasksListView {

    @Inject
    WebRouter webRouter;
    @Inject
    SyncExperimentsInteractor syncExperimentsInteractor;
    @Inject
    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    @Inject
    ReservedTasksListPresenter reservedTasksListPresenter;

    private DelegationAdapter adapter;

    public ReservedTasksList(
            Context context,
            Fragment parent,
            TasksView tasksView
    ) {
        super(context, parent, tasksView);
        setupDependencies();
    }

    @Override
    public boolean getConnection() {
        // Asks the shared connection helper with this view's context on each call, so the answer
        // reflects the current network.
        return com.yandex.dalveto.androidapp.utils.Connection.isConnected(getContext());
    }

    /**
     * submitList diffs the new list against the previous one using the adapter's DiffItemCallback.
     * An empty list switches the view to its empty state.
     */
    @Override
    public void refillContent(List<AdapterItem> newList) {
        adapter.submitList(newList);
        updateEmptyState(newList.isEmpty());
    }

    @Override
    protected boolean setupPrefetchRecycledViewPool(@NonNull PrefetchRecycledViewPool recycledViewPool) {
        return false;
    }

    @Override
    protected void attachViewToPresenter(@NonNull ReservedTasksListPresenter presenter) {
        presenter.attachView(this);
    }

    @Override
    public ResumeTaskView createResumeTaskView() {
        // Builds a new resume-task view on each call from the injected experiment, derived-data
        // and web routing dependencies.
        return new ResumeTaskViewImpl(
                this.getContext(),
                syncExperimentsInteractor,
                commonTaskDerivedDataResolver,
                webRouter
        );
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // Fields must be injected first, because initPresenter receives
        // reservedTasksListPresenter, which is null until this inject call.
        workerComponent.reservedTasksListComponentBuilder().build().inject(this);
        initPresenter(reservedTasksListPresenter);

        // Each lambda reads presenter and its action object when invoked rather than when created,
        // so the delegates reach the presenter held at the time of the click.
        ResumeTaskAction resumeTaskAction = (pool, execution) -> presenter.resumeTaskAction().resumeTask(pool, execution);
        ShowInstructionAction showInstructionAction = (pool, exeution, fullScreen) -> presenter.showInstructionAction().showInstruction(pool, exeution, fullScreen);
        PreviewTaskAction previewTaskAction = ((assignmentExecutionId, items, taskSuiteDescriptionVm, isTaining, assignmentMode) -> presenter.previewTaskAction().onPreviewTask(assignmentExecutionId, items, taskSuiteDescriptionVm, isTaining, assignmentMode));
        // Both delegates get the same three action objects, so items handled by either delegate
        // trigger the same presenter calls.
        ReservedListTaskAdapterDelegate reservedListTaskAdapterDelegate = new ReservedListTaskAdapterDelegate(resumeTaskAction, showInstructionAction, previewTaskAction);
        ReservedMapTaskAdapterDelegate reservedMapTaskAdapterDelegate = new ReservedMapTaskAdapterDelegate(resumeTaskAction, showInstructionAction, previewTaskAction);

        // The adapter is kept in a field because refillContent submits every new list to it.
        // setAdapter hands it to the base list view.
        adapter = AdapterDelegates.create(new DiffItemCallback(), reservedListTaskAdapterDelegate, reservedMapTaskAdapterDelegate);
        setAdapter(adapter);
    }

    @Override
    public void openIntent(Function1<android.content.Context, android.content.Intent> factory) {}
}
