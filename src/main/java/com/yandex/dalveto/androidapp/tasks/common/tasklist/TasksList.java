/*
 * A FrameLayout that shows a task list and passes its user and lifecycle events to a presenter of
 * type P. The constructor inflates the layout, then sets up the RecyclerView with item padding and
 * a prefetching view pool. Subclasses store the presenter with initPresenter and attach it in
 * attachViewToPresenter; onViewAttached and onViewDetached mark the span of that link.
 * Pull-to-refresh, app bar notifications and the loading switcher all go through the host
 * TasksView.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.CompositeCountedActionListener;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.common.RefreshViewSwitcher;
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.PrefetchRecycledViewPool;
import com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api.Prefetcher;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.ErrorAppBarNotification;
import com.yandex.dalveto.androidapp.tasks.NotTrustedAppBarNotification;
import com.yandex.dalveto.androidapp.tasks.common.tasksmain.TasksView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskViewImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionViewImpl;
import com.yandex.dalveto.androidapp.utils.task.InstructionSource;

import timber.log.Timber;

import io.reactivex.Observable;

public abstract class TasksList<P extends TasksListPresenter<?>> extends FrameLayout implements TasksListView {
    /**
     * Scrolls the list to position 0 inside post, so it runs on the UI thread after the messages
     * already queued. It registers a ScrollToTopListener only when none is pending, so repeated
     * runs do not stack listeners.
     */
    protected final Runnable scrollToTopRunnable = new Runnable() {
        // Holds the listener that is currently registered. The callback handed to
        // ScrollToTopListener clears this field, which lets a later run register a new one.
        private ScrollToTopListener listener;

        @Override
        public void run() {
            post(() -> {
                if (listener == null) {
                    // getScrolledToTopListener() returns null unless a subclass overrides it.
                    listener = new ScrollToTopListener(getScrolledToTopListener(), () -> listener = null);
                    getRecyclerView(TasksList.this).addOnScrollListener(listener);
                }
                getRecyclerView(TasksList.this).scrollToPosition(0);
            });
        }
    };
    /**
     * Null until a subclass calls initPresenter; the callbacks below check for null before using
     * it.
     */
    protected P presenter;
    private final SimpleStandardErrorsView errorsView;
    private final RefreshViewSwitcher refreshViewSwitcher;
    private final RecyclerView recyclerView;
    private final PrefetchRecycledViewPool viewPool;
    private final Fragment parentFragment;
    private final TasksView tasksView;

    @NonNull
    private final FrameLayout emptyViewContainer;

    /**
     * Static accessor that the anonymous scrollToTopRunnable uses to reach the private
     * recyclerView.
     */
    static RecyclerView getRecyclerView(TasksList tasksList) {
        return tasksList.recyclerView;
    }

    /**
     * Order matters here: the layout must be inflated before any findViewById, and the
     * RecyclerView must exist before the pool is assigned to it.
     */
    protected TasksList(Context context, Fragment parentFragment, TasksView tasksView) {
        super(context);
        this.parentFragment = parentFragment;
        this.tasksView = tasksView;
        errorsView = SimpleStandardErrorsView.create(parentFragment);

        LayoutInflater
                .from(context)
                .inflate(R.layout.common_tasks_list, this);

        setBackgroundColor(ContextCompat.getColor(context, R.color.task_list_background));

        recyclerView = initRecyclerView();
        // initViewPool calls the abstract setupPrefetchRecycledViewPool during construction, so
        // the subclass's own field initializers have not run yet at that point.
        viewPool = initViewPool(context);
        recyclerView.setRecycledViewPool(viewPool);

        SwipeRefreshRecyclerView swipeLayout = findViewById(R.id.swipe_refresh_layout);
        // Swipe-to-refresh gestures go to the host tasksView, not to this view's onRefresh.
        swipeLayout.setOnRefreshListener(tasksView);

        refreshViewSwitcher = new RefreshViewSwitcher(swipeLayout);

        emptyViewContainer = findViewById(R.id.empty_view_container);
    }

    /**
     * Uses a vertical LinearLayoutManager. The list gets top and bottom padding, and each item
     * gets side and gap offsets from PaddingItemDecoration.
     */
    private RecyclerView initRecyclerView() {
        @SuppressWarnings("unchecked") RecyclerView recyclerView = findViewById(R.id.recycler_view);
        Context context = getContext();
        int listSideMargin = context.getResources().getDimensionPixelSize(R.dimen.list_view_horizontal_padding);
        int listItemMargin = context.getResources().getDimensionPixelSize(R.dimen.list_view_vertical_padding);
        int listItemPadding = context.getResources().getDimensionPixelSize(R.dimen.list_view_divider_height);
        int snippetMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.snippet_max_width);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPadding(0, listItemMargin, 0, listItemMargin);
        recyclerView.addItemDecoration(new PaddingItemDecoration(listSideMargin, listItemPadding, snippetMaxWidth));
        // With clipToPadding off, items keep drawing inside the top and bottom padding while they
        // scroll instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setHasFixedSize(true);

        return recyclerView;
    }

    /**
     * The pool is started only when the subclass's setup returns true; otherwise it is returned
     * unstarted. Either way its listener logs each prefetch report.
     */
    private PrefetchRecycledViewPool initViewPool(Context context) {
        PrefetchRecycledViewPool pool = new PrefetchRecycledViewPool(context);
        pool.setListener(s -> Timber.d("List views prefetched: %s", s));
        if (setupPrefetchRecycledViewPool(pool)) {
            pool.start();
        }
        return pool;
    }

    /**
     * Configures the prefetching pool; return true to start prefetching right away.
     */
    protected abstract boolean setupPrefetchRecycledViewPool(@NonNull PrefetchRecycledViewPool pool);

    @Override
    public LongRunningActionListener createFetchActionListener() {
        // Combines the host's loading switcher and the swipe-refresh switcher, so one fetch drives
        // both progress indicators.
        return new CompositeCountedActionListener(getLoadingViewSwitcher(), refreshViewSwitcher);
    }

    @Override
    public PreviewTaskView createPreviewTaskView() {
        return new PreviewTaskViewImpl(getContext());
    }

    @Override
    public ShowInstructionView createShowInstructionView() {
        return new ShowInstructionViewImpl(getContext(), InstructionSource.TASKS_LIST);
    }

    /**
     * Returns a cold Observable: each subscriber registers its own scroll listener, and that
     * listener is removed when the subscription is disposed. It emits the vertical delta dy of
     * every scroll event.
     */
    public final Observable getOnScrolledByYObservable() {
        return Observable.create(emitter -> {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    emitter.onNext(dy);
                }
            };
            recyclerView.addOnScrollListener(listener);
            emitter.setCancellable(() -> recyclerView.removeOnScrollListener(listener));
        });
    }

    /**
     * Returns true only when a LinearLayoutManager reports item 0 as the first visible item. An
     * empty list reports no position, so the result is false.
     */
    protected boolean isFirstRecyclerViewElementVisible() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager &&
                ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
    }

    @Override
    public void onErrorAppBarNotifivationClicked(LoadingView view) {
        if (presenter != null) {
            // Wraps the notification's LoadingView in a LoadingViewSwitcher, so the retried fetch
            // shows its progress inside the notification.
            presenter.onErrorAppBarNotificationClicked(new LoadingViewSwitcher(view));
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onViewResumed();
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Does nothing if initPresenter has not been called. Otherwise it attaches the presenter first
     * and then lets the subclass prefetch item views.
     */
    public final void onViewAttached() {
        if (presenter != null) {
            attachViewToPresenter(presenter);
            prefetchItems(viewPool);
        }
    }

    /**
     * Hook for warming the view pool after attachment; the default does nothing.
     */
    protected void prefetchItems(Prefetcher viewPool) {

    }

    protected abstract void attachViewToPresenter(@NonNull P presenter);

    /**
     * The pool is terminated even when there is no presenter. Once detachView runs, the presenter
     * no longer sees this view.
     */
    public final void onViewDetached() {
        viewPool.terminate();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void removeAppBarNotification() {
        tasksView.removeAppBarNotification();
    }

    public final void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEmptyView(String message) {
        // The view is inflated without a parent and then placed in emptyViewContainer by
        // setEmptyView(View).
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.tasks_list_error, null);
        ((TextView) emptyView.findViewById(R.id.message)).setText(message);
        setEmptyView(emptyView);
    }

    /**
     * Asks BaseWorkerFragment to run setupWithInjections for the parent fragment; subclasses call
     * this to get their WorkerComponent.
     */
    protected final void setupDependencies() {
        BaseWorkerFragment.setupDependencies(parentFragment, this::setupWithInjections);
    }

    protected abstract void setupWithInjections(WorkerComponent workerComponent);

    @Override
    public void showFetchingErrorAppBarNotification(int messageResId) {
        // A click on the error notification calls onErrorAppBarNotifivationClicked, which asks the
        // presenter to retry the fetch.
        tasksView
                .setAppBarNotification(new ErrorAppBarNotification(
                        getContext(),
                        getContext().getString(messageResId),
                        this::onErrorAppBarNotifivationClicked));
    }

    @Override
    public void showNotTrustedWorkerNotification(String workerName) {
        tasksView.setAppBarNotification(new NotTrustedAppBarNotification(getContext(), workerName));
    }

    @Override
    public void showSandboxNotification() {
        // Formats the sandbox message with the market name taken from
        // presenter.getOptimalMarketName().
        ErrorAppBarNotification notification = new ErrorAppBarNotification(
                getContext(),
                getContext().getString(R.string.error_sandbox_notification, presenter.getOptimalMarketName())
        );
        tasksView.setAppBarNotification(notification);
    }

    @Override
    public void updateEmptyState(Boolean isEmpty) {
        // Only shows or hides the container; its content is set through the setEmptyView
        // overloads.
        ViewUtils.updateVisibility(emptyViewContainer, isEmpty ? VISIBLE : GONE);
    }

    @Override
    public LoadingViewSwitcher getLoadingViewSwitcher() {
        return tasksView.getLoadingViewSwitcher();
    }

    @Override
    public void setEmptyView(View view) {
        // Existing children are removed first, so the container holds at most one empty view.
        if (emptyViewContainer.getChildCount() > 0) {
            emptyViewContainer.removeAllViews();
        }
        emptyViewContainer.addView(view);
    }

    @Override
    public void setEmptyView(int resId) {
        setEmptyView(getContext().getString(resId));
    }

    @Override
    public StandardErrorsView getStandardErrorView() {
        return errorsView;
    }

    /**
     * Only stores the presenter; it is attached later, in onViewAttached.
     */
    protected final void initPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void onFilterOrSortChanged() {
    }

    /**
     * Subclasses may return a callback for ScrollToTopListener; the default is null.
     */
    protected Runnable getScrolledToTopListener() {
        return null;
    }

    /**
     * Gives each item half the vertical gap above and below. It also centres items narrower than
     * the list by capping their width at maxCellWidth.
     */
    private static class PaddingItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalPadding;
        private final int verticalPadding;
        private final int maxCellWidth;

        /**
         * Example: availableWidth 1080, maxCellWidth 800, horizontalPadding 16 gives usedWidth
         * 800, space 280 and 16 + 140 = 156 per side. When the width is at most maxCellWidth,
         * space is 0 and the result is just horizontalPadding.
         */
        private int calcHorizontalPadding(int availableWidth) {
            int usedWidth = Math.min(availableWidth, maxCellWidth);
            int space = availableWidth - usedWidth;
            return horizontalPadding + space / 2;
        }

        /**
         * Each item gets half the gap, so two neighbours add up to the full gap. Integer division
         * makes an odd value lose one pixel: 9 gives 4 + 4.
         */
        private int getVerticalPadding() {
            return verticalPadding / 2;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = outRect.bottom = getVerticalPadding();
            // Uses the RecyclerView's full width; its horizontal padding is 0, so all of it is
            // available to items.
            outRect.left = outRect.right = calcHorizontalPadding(parent.getWidth());
        }

        private PaddingItemDecoration(int horizontalPadding, int verticalPadding, int maxCellWidth) {
            this.horizontalPadding = horizontalPadding;
            this.verticalPadding = verticalPadding;
            this.maxCellWidth = maxCellWidth;
        }
    }

}
