/*
 * Shows task web pages as tabs in a bottom sheet below a WorkspaceWebView. Every public tab
 * operation becomes a Command pushed onto one PublishSubject, and the subscription made in the
 * constructor runs the commands one by one through CommandCompletableFunction. Commands built with
 * true first wait on the shared cookiesCompletable, a cached reset of the Dalveto cookies that is
 * rebuilt when the sheet is hidden or a reset fails. The sheet's views are inflated lazily:
 * createTabs and addTab create them on demand, some commands throw if they are absent, and the
 * query commands fall back to defaults. onDestroy queues a last command that destroys the adapter
 * and disposes the subscription.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.rx.RxUtils;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.view.WorkspaceWebView;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reporting.ErrorReporter;
import io.reactivex.subjects.PublishSubject;

public final class TaskWorkspaceWebViewTabsServiceView implements WebViewTabsServiceView, LifecycleHandler {

    /**
     * Created on the first getValue, with no synchronization. Commands call isInitialized to learn
     * whether any tabs were ever created without triggering the inflation.
     */
    final Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<TaskWorkspaceWebViewTabsServiceViewHolder>() {
        @Override
        public TaskWorkspaceWebViewTabsServiceViewHolder invoke() {
            // Inflating with a non-null root attaches the layout to container and returns the
            // container itself, so the holder looks up its children inside it.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.webview_tabs_service_view, container);
            TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = new TaskWorkspaceWebViewTabsServiceViewHolder(view, cookieManager);
            // The options button exists only after inflation, so the popup menu and its actions
            // can be reached only once tabs exist.
            viewHolder.getOptionsButton().setOnClickListener(new ViewClickListener(new ShowTabOptionsMenuFunction(TaskWorkspaceWebViewTabsServiceView.this)));
            return viewHolder;
        }
    });
    private final Lazy bottomSheetVisibleStates$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, BottomSheetVisibleStates.INSTANCE);
    /**
     * The default lazy is synchronized, so commands queued from different threads still share a
     * single subject.
     */
    private final Lazy commands$delegate = kotlin.LazyKt.lazy(CommandsSubjectFactory.INSTANCE);
    private final WorkspaceWebView webView;
    private final DalvetoCookieManager cookieManager;
    private final Function1<Throwable, Unit> noopErrorConsumer;
    private final Context context;
    private final ViewGroup container;
    /**
     * Starts as an already disposed placeholder so it is never null. It is replaced by the real
     * command subscription, which the destroy command disposes.
     */
    private Disposable subscription;
    /**
     * Volatile because hide and the failure callback of a cookie reset replace it, while
     * CommandCompletableFunction reads it inside a deferred call.
     */
    volatile Completable cookiesCompletable;

    private final PublishSubject<Pair<Command, Function1<? super Throwable, Unit>>> getCommands() {
        return (PublishSubject) commands$delegate.getValue();
    }

    /**
     * Used by commands that must not inflate the tabs themselves. The IllegalStateException is
     * thrown inside execute and reaches the error consumer paired with that command.
     */
    private final void checkIsInitialized(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> $receiver) {
        if (!$receiver.isInitialized()) {
            throw new IllegalStateException("You must create tabs before accessing them");
        }
    }

    private final Set<Integer> getBottomSheetVisibleStates() {
        return (Set) bottomSheetVisibleStates$delegate.getValue();
    }

    /**
     * Resets the Dalveto cookies once and caches the outcome, so all waiting commands share one
     * run. On failure the error is logged and a fresh completable is set up for later commands,
     * but this one still completes, so its waiting commands run anyway.
     */
    private final Completable createCookiesCompletable() {
        Completable source = cookieManager.resetDalvetoCookies().z(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ErrorReporter.report(it, "Failed to reset dalveto cookies");
                resetCookiesCompletable();
            }
        }).onErrorComplete().cache();
        return source;
    }

    private final void resetCookiesCompletable() {
        cookiesCompletable = createCookiesCompletable();
    }

    /**
     * Returns early when the sheet is collapsed, expanded, half-expanded or being dragged, so a
     * sheet the user has moved is not forced into another state. Otherwise it makes the sheet
     * non-hideable, sets state 3 and matches the web view's bottom margin to the sheet's peek
     * height.
     */
    final void show(final TaskWorkspaceWebViewTabsServiceViewHolder viewHolder) {
        if (getBottomSheetVisibleStates().contains(viewHolder.getBehavior().getState())) {
            return;
        }
        viewHolder.getBehavior().setHideable(false);
        viewHolder.getBehavior().setState(3);
        webView.setBottomMargin(viewHolder.getBehavior().getPeekHeight());
    }

    /**
     * Accepts a null holder. The state change and margin reset are skipped when the state is
     * already 5, but the cookie completable is rebuilt in every case. As a result, the next
     * cookie-requiring command starts a fresh reset.
     */
    private final void hide(TaskWorkspaceWebViewTabsServiceViewHolder viewHolder) {

        if (viewHolder != null && viewHolder.getBehavior().getState() != 5) {
            viewHolder.getBehavior().setHideable(true);
            viewHolder.getBehavior().setState(5);
            webView.setBottomMargin(0);
        }
        resetCookiesCompletable();
    }

    /**
     * Anchors the popup to the clicked view. Unknown item ids are ignored, but the click still
     * counts as handled because true is returned.
     */
    final void showTabOptionsMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_webview_tab, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                int n = item.getItemId();
                switch (n) {
                    case R.id.actionReload:
                        reloadCurrentTab();
                        break;
                    case R.id.actionOpenInBrowser:
                        openCurrentTabInBrowser();
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Runs directly from the menu click, not through the command queue. A current item of -1 is
     * skipped. The resolveActivity check avoids calling startActivity when no installed app can
     * handle the tab's URL.
     */
    private final void openCurrentTabInBrowser() {
        TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = (TaskWorkspaceWebViewTabsServiceViewHolder) viewHolderLazy.getValue();
        int position = viewHolder.getViewPager().getCurrentItem();
        if (position != -1) {
            Uri uri = Uri.parse(viewHolder.getAdapter().getItem(position).getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Also bypasses the queue. The adapter reloads the tab at the pager's current position, and -1
     * is skipped.
     */
    private final void reloadCurrentTab() {
        TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = (TaskWorkspaceWebViewTabsServiceViewHolder) viewHolderLazy.getValue();
        int position = viewHolder.getViewPager().getCurrentItem();
        if (position != -1) {
            viewHolder.getAdapter().invalidateItemAt(position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * cookiesCompletable is assigned before the command subscription exists, so the deferred read
     * of any command finds a value.
     */
    public TaskWorkspaceWebViewTabsServiceView(Context context, ViewGroup container, WorkspaceWebView webView, DalvetoCookieManager cookieManager) {
        this.context = context;
        this.container = container;
        this.webView = webView;
        this.cookieManager = cookieManager;
        noopErrorConsumer = NoopErrorConsumer.INSTANCE;
        Disposable d = Disposables.disposed();
        subscription = d;
        cookiesCompletable = createCookiesCompletable();
        // Commands are executed one after another in the order they were queued.
        d = RxUtils.doCompletableOnNext(getCommands(), new CommandCompletableFunction(this)).subscribe();
        subscription = d;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * The destroy step goes through the queue, so every command queued earlier still runs first.
     * Disposing the subscription from inside this last command ends command processing. The
     * adapter is destroyed only if the tabs were ever inflated.
     */
    @Override
    public void onDestroy() {
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                if (viewHolderLazy.isInitialized()) {
                    viewHolderLazy.getValue().getAdapter().destroy();
                }
                subscription.dispose();
            }
        };
        getCommands().d(TuplesKt.to(command, noopErrorConsumer));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void createTabs(final List<WebViewTabInfo> tabs, final int currentTab, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        // Waits for the cookie reset, then inflates the views if needed and replaces all items
        // with tabs.
        Command command = new Command(true) {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                final TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = viewHolderLazy.getValue();
                viewHolder.getAdapter().setItems(tabs);
                // An out-of-bounds currentTab leaves the pager's default selection. The selection
                // is posted to the pager's queue, so it runs after this command returns rather
                // than directly after setItems.
                if (viewHolder.getAdapter().isPositionInBounds(currentTab)) {
                    viewHolder.getViewPager().post(new Runnable() {
                        @Override
                        public final void run() {
                            viewHolder.getViewPager().setCurrentItem(currentTab);
                        }
                    });
                }
                // The sheet is shown before onComplete, so the caller sees the tabs already
                // visible.
                show(viewHolder);
                onComplete.invoke();
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void addTab(final WebViewTabInfo tab, final int position, final boolean select, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Command command = new Command(true) {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                final TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = viewHolderLazy.getValue();
                viewHolder.getAdapter().addItem(position, tab);
                if (select) {
                    // The tab is looked up after insertion instead of reusing position, and no
                    // selection happens when getItemIndex returns -1.
                    int index = viewHolder.getAdapter().getItemIndex(tab);
                    if (index != -1) {
                        viewHolder.getViewPager().post(new Runnable() {
                            @Override
                            public final void run() {
                                viewHolder.getViewPager().setCurrentItem(index);
                            }
                        });
                    }
                }
                show(viewHolder);
                onComplete.invoke();
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void updateTab(final WebViewTabInfo tab, final int position, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Command command = new Command(true) {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                // Unlike createTabs, updateTab and refreshTab wait for cookies but throw instead
                // of creating the views.
                checkIsInitialized(viewHolderLazy);
                viewHolderLazy.getValue().getAdapter().setItem(position, tab);
                onComplete.invoke();
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void refreshTab(final int position, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Command command = new Command(true) {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                checkIsInitialized(viewHolderLazy);
                viewHolderLazy.getValue().getAdapter().invalidateItemAt(position);
                onComplete.invoke();
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void removeTab(final int position, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        // Needs no cookies. Removing the last tab hides the sheet, which also schedules a new
        // cookie reset for the next tabs.
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                checkIsInitialized(viewHolderLazy);
                TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = viewHolderLazy.getValue();
                viewHolder.getAdapter().removeItemAt(position);
                if (viewHolder.getAdapter().getItemCount() == 0) {
                    hide(viewHolder);
                }
                onComplete.invoke();
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void selectTab(final int position, final Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                checkIsInitialized(viewHolderLazy);
                TaskWorkspaceWebViewTabsServiceViewHolder viewHolder = viewHolderLazy.getValue();
                // For example, position 3 with two tabs throws "position = 3, size = 2". In that
                // case onComplete is not called and the exception goes to onError.
                if (viewHolder.getAdapter().isPositionInBounds(position)) {
                    viewHolder.getViewPager().setCurrentItem(position);
                    onComplete.invoke();
                } else {
                    throw new IndexOutOfBoundsException("Failed to activate tab at position = " + position + ", size = " + viewHolder.getAdapter().getItemCount());
                }
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void getCurrentTabPosition(final Function1<? super Integer, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                // Reports -1 when no tabs were ever created, without inflating anything.
                int position = -1;
                if (viewHolderLazy.isInitialized()) {
                    position = viewHolderLazy.getValue().getViewPager().getCurrentItem();
                }
                onSuccess.invoke(position);
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    @Override
    public void getCurrentTabs(final Function1<? super List<WebViewTabInfo>, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                List<WebViewTabInfo> tabs;
                if (viewHolderLazy.isInitialized()) {
                    tabs = viewHolderLazy.getValue().getAdapter().getItems();
                } else {
                    // Before any tab exists, an empty list is reported instead of inflating the
                    // views.
                    tabs = CollectionsKt.emptyList();
                }

                onSuccess.invoke(tabs);
            }
        };
        getCommands().d(TuplesKt.to(command, onError));
    }

    /**
     * Queued with the no-op error consumer. If the views were never inflated, hide is not called
     * and the cookie completable is left as it is.
     */
    public final void hideView() {
        Command command = new Command() {
            @Override
            public void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy) {
                if (viewHolderLazy.isInitialized()) {
                    hide(viewHolderLazy.getValue());
                }
            }
        };
        getCommands().d(TuplesKt.to(command, noopErrorConsumer));
    }

    /**
     * Unit of work run on the command stream. isCookiesRequired tells CommandCompletableFunction
     * whether to wait on cookiesCompletable first, and the no-argument constructor means no wait.
     */
    abstract static class Command {

        private final boolean isCookiesRequired;

        public Command(final boolean isCookiesRequired) {
            this.isCookiesRequired = isCookiesRequired;
        }

        public Command() {
            this(false);
        }

        public final boolean isCookiesRequired() {
            return isCookiesRequired;
        }

        /**
         * Receives the lazy rather than the holder, so each command decides whether it may inflate
         * the tabs, require them, or fall back to a default.
         */
        public abstract void execute(Lazy<TaskWorkspaceWebViewTabsServiceViewHolder> viewHolderLazy);
    }
}
