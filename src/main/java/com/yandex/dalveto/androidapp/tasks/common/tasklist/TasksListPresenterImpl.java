/*
 * Base presenter that sends every fetch request through a single relay. getDataUpdates switchMaps
 * each request into a fresh load, so a newer request cancels the stream of an older one. Errors
 * become FetchResult failures, so the update stream keeps running. Fetch requests are ignored
 * until loadTasksInitially sets the flag, and detachView clears all subscriptions added through
 * add.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionActionImpl;
import com.yandex.dalveto.androidapp.utils.Consumer;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class TasksListPresenterImpl<V extends TasksListView, M extends TasksListModel> implements TasksListPresenter<V> {

    @NonNull
    protected final M model;
    protected final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * A PublishRelay keeps no history, so requests sent before getDataUpdates is subscribed are
     * lost.
     */
    private final PublishRelay<FetchRequest> fetchRelay = PublishRelay.create();
    protected boolean areTasksInitallyLoaded = false;
    private PreviewTaskAction previewTaskAction;
    private ShowInstructionAction showInstructionAction;
    protected V view;

    protected TasksListPresenterImpl(@NonNull M model) {
        this.model = model;
    }

    /**
     * Returns null when no view is attached; the fetch then runs with no progress indicator.
     */
    private LongRunningActionListener getFetchActionListener() {
        return view != null ? view.createFetchActionListener() : null;
    }


    private ObservableTransformer getFetchComposer(LongRunningActionListener actionListener) {
        // Without a listener the stream passes through unchanged.
        return actionListener != null ? actionListener.asObservableTransformer() : obs -> obs;
    }

    protected final void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    public void attachView(@NonNull V view) {
        this.view = view;
        onViewAttached(this.view);
    }

    @Override
    public void detachView() {
        // The field is cleared before onViewDetached, so ifViewPresent inside that hook does
        // nothing. The hook still receives the old view as its argument.
        V view = this.view;
        this.view = null;
        onViewDetached(view);
    }

    protected void fetch(boolean userAction) {
        LongRunningActionListener actionListener = getFetchActionListener();
        fetch(userAction, actionListener);
    }

    protected void fetchOnViewResumed() {
        fetch(false);
    }

    /**
     * For each request, the factory gets the user-triggered flag and the listener's transformer
     * wraps the load. Errors are first mapped through the TASKS_LIST_FETCH_TASKS wrapper and then
     * turned into a failure value, so they never terminate the switchMap. Subclasses can
     * post-process results through getFetchResultComposer.
     */
    protected <T> Observable<FetchResult<T>> getDataUpdates(@NonNull Function<Boolean, Observable<T>> observableFactory) {
        return fetchRelay
                .switchMap(fetchRequest -> observableFactory
                        .apply(fetchRequest.isTriggeredByUser())
                        .compose(getFetchComposer(fetchRequest.getActionListener()))
                        .map(FetchResult::success)
                        .onErrorResumeNext(InteractorError.TASKS_LIST_FETCH_TASKS.wrapObservable())
                        .onErrorReturn(throwable -> FetchResult.failure((Throwable) throwable))
                        .compose(this.<T> getFetchResultComposer()));
    }

    /**
     * Hook for transforming FetchResult streams; the default returns them unchanged.
     */
    protected <T> ObservableTransformer getFetchResultComposer() {
        return obs -> obs;
    }

    @Override
    public String getOptimalMarketName() {
        return model.getOptimalMarketName();
    }

    protected final void ifViewPresent(@NonNull Consumer<V> viewConsumer) {
        V view = this.view;
        if (view != null) {
            viewConsumer.consume(view);
        }
    }

    /**
     * Only the first call does anything. The flag is set before fetch because fetch drops requests
     * while the flag is false.
     */
    protected void loadTasksInitially() {
        if (!areTasksInitallyLoaded) {
            areTasksInitallyLoaded = true;
            fetch(false);
            model.scheduleAssignmentsSync();
        }
    }

    @Override
    public void onErrorAppBarNotificationClicked(LongRunningActionListener actionListener) {
        fetch(true, actionListener);
    }

    @Override
    public void onRefresh() {
        fetch(true);
        model.scheduleAssignmentsSync();
    }

    protected void onViewAttached(@NonNull V view) {
        showInstructionAction = new ShowInstructionActionImpl(view.createShowInstructionView());
        previewTaskAction = new PreviewTaskActionImpl(view.createPreviewTaskView());
    }

    protected void onViewDetached(V view) {
        // clear rather than dispose, so subscriptions can be added again after a later attach.
        subscriptions.clear();
    }

    @Override
    public void onViewResumed() {
        fetchOnViewResumed();
        model.scheduleAssignmentsSync();
    }

    @Override
    public void onThisTabOpened() {

    }

    @Override
    public void refreshOnTabActivation() {
        fetch(false);
        model.scheduleAssignmentsSync();
    }

    @Override
    public PreviewTaskAction previewTaskAction() {
        return previewTaskAction;
    }

    @Override
    public ShowInstructionAction showInstructionAction() {
        return showInstructionAction;
    }

    @NonNull
    protected final V requireView() {
        V view = this.view;
        if (view == null) {
            throw new NullPointerException("View is null");
        }
        return view;
    }

    /**
     * bool marks a user-triggered fetch; the request goes out only after the initial load has been
     * enabled.
     */
    protected void fetch(boolean bool, LongRunningActionListener actionListener) {
        if (areTasksInitallyLoaded) {
            fetchRelay.accept(new FetchRequest(bool, actionListener));
        }
    }

}
