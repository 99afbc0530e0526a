/*
 * Renders the done-tasks list and forwards user actions to its presenter. setupWithInjections
 * builds the presenter from the worker DI component and pushes the saved sort and filters into it.
 * It also builds a DelegationAdapter whose header, footer, hint-tooltip and assignment delegates
 * pass clicks on to the presenter. The presenter drives the view back through submitListState for
 * new data, and through toast, dialog and activity-start methods for navigation. Filter and sort
 * values are always read fresh from the done prefs.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import kotlin.Unit;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import androidx.paging.PagedList;

import com.yandex.crowd.core.adapterdelegates.DelegationAdapter;
import com.yandex.crowd.core.adapterdelegates.DelegationAdapters;
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.preferences.SortPrefs;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskDoneActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemAdapterDelegate;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksList;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.DoneAsignmentAdapterDelegate;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.DoneTasksHeaderAdapterDelegate;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.NoMoreLeftFooterAdapterDelegate;
import com.yandex.dalveto.androidapp.utils.DateFormatFactory;

import kotlin.jvm.functions.Function1;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

/**
 * The class lacks the standard View constructors, so it can only be created in code with its
 * fragment, as DoneTasksFragment.createTasksListView does.
 */
@SuppressLint("ViewConstructor")
public class DoneTasksList extends TasksList<DoneTasksListPresenter> implements DoneTasksListView {

    private DelegationAdapter adapter;
    /**
     * One lambda instance is kept so getScrolledToTopListener always returns the same object. It
     * reads presenter when it runs, not when it is created.
     */
    private final Runnable scrolledTopTopListener = () -> presenter.onScrolledToTop();
    /**
     * Captured from the fragment at construction and later used to show the rating dialog.
     */
    private final FragmentManager fragmentManager;

    public DoneTasksList(DoneTasksFragment context) {
        super(context.getContext(), context, context);
        this.fragmentManager = context.getFragmentManager();
        setupDependencies();
    }

    @NonNull
    private DoneFilterPrefs getFiltersFromPrefs() {
        return PreferencesModule.getDoneFilterPrefs(getContext());
    }

    private SortType getSortFromPrefs() {
        SortPrefs sortPrefs = PreferencesModule.getDoneSortPrefs(getContext());
        return sortPrefs.getSortType();
    }

    private void initPresenter(WorkerComponent workerComponent) {
        // The presenter must be set before the next line, which calls into it.
        initPresenter(workerComponent.doneTasksListComponentBuilder().build().getPresenter());

        // The saved sort and filters are pushed at once, so the first load already follows the
        // user's saved choices.
        presenter.onFilterOrSortChanged(this.getSortFromPrefs(), this.getFiltersFromPrefs());
    }

    @Override
    public final void onFilterOrSortChanged() {
        // The guard covers calls that arrive before setupWithInjections has created the presenter.
        if (presenter != null) {
            presenter.onFilterOrSortChanged(getSortFromPrefs(), getFiltersFromPrefs());
        }
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        initPresenter(workerComponent);

        // Hint callbacks are created once here and captured by the tooltip delegate below.
        HintController cb = presenter.createHintCallbacks();

        // The delegates take Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        adapter = DelegationAdapters.create(new DiffItemCallback(),
                new DoneTasksHeaderAdapterDelegate(
                        workerComponent.getMoneyFormatter(),
                        DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME)),
                new NoMoreLeftFooterAdapterDelegate(),
                new TooltipItemAdapterDelegate(e -> {
                    cb.onHintTargetClicked(e);
                    return Unit.INSTANCE;
                }),
                new DoneAsignmentAdapterDelegate(
                        (aId, edId) -> {
                            presenter.onTaskSnippetClicked(aId, edId);
                            return Unit.INSTANCE;
                        },
                        (cp, aId, rid) -> {
                            presenter.onShowRatingButtonClicked(cp, aId, rid);
                            return Unit.INSTANCE;
                        },
                        (aId, edId) -> {
                            presenter.onWriteToRequesterButtonClicked(aId, edId);
                            return Unit.INSTANCE;
                        },
                        (aId) -> {
                            presenter.onCopyIdButtonClicked(aId);
                            return Unit.INSTANCE;
                        }
                )
        );
        // The view is attached to the adapter only after all delegates are registered.
        setAdapter(adapter);
    }

    @Override
    public void showCopyIdSucceed() {
        DalvetoToast.show(getContext(), R.string.assignment_id_copied_to_clipboard);
    }

    @Override
    public void showRatingGatherDialog(@NonNull CallPlace callPlace, long requesterId, long poolId) {
        // The callback passed in the last argument is null.
        RatingGatherDialog.show(fragmentManager, callPlace, requesterId, poolId, null);
    }

    @Override
    public void startDoneTaskActivity(TaskLightInfo taskLightInfo) {
        getContext().startActivity(TaskDoneActivity.getTaskDoneStartIntent(getContext(), taskLightInfo));
    }

    @Override
    public void startWriteMessageView(TaskMessageData taskMessageData) {
        getContext().startActivity(MessagesTaskWriteActivity.startIntent(getContext(), taskMessageData));
    }

    @Override
    public void openIntent(Function1<android.content.Context, android.content.Intent> func) {
    }

    @Override
    public void submitListState(DoneTaskListState state) {
        // r is null only when the state does not ask for a scroll and the first item is not
        // visible. For example, if the user has scrolled down and isScrollToTop is false, the
        // position is kept. If the user is already at the top, the list stays pinned there as new
        // items arrive.
        final Runnable r = (!state.isScrollToTop() && !isFirstRecyclerViewElementVisible()) ? null : scrollToTopRunnable;
        final PagedList items = state.getListItems();
        adapter.submitList(
                items,
                () -> {
                    if (r != null) {
                        r.run();
                    }
                    return Unit.INSTANCE;
                }
        );
        // The empty state comes from the submitted list itself, not from the adapter after
        // diffing.
        updateEmptyState(items.isEmpty());
    }

    @Override
    protected boolean setupPrefetchRecycledViewPool(@NonNull PrefetchRecycledViewPool prefetchRecycledViewPool) {

        return false;
    }

    @Override
    protected void attachViewToPresenter(@NonNull DoneTasksListPresenter presenter) {
        // The view registers itself so the presenter can call the DoneTasksListView methods above.
        presenter.attachView(this);
    }

    @Override
    @NonNull
    protected Runnable getScrolledToTopListener() {
        return scrolledTopTopListener;
    }
}
