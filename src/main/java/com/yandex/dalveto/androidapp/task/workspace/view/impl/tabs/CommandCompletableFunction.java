/*
 * Turns each queued pair of tab command and error consumer into a Completable for the command
 * stream of TaskWorkspaceWebViewTabsServiceView. The function reads the view's current
 * cookiesCompletable and hands viewHolderLazy to the command, so it needs package access to both
 * fields.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CommandCompletableFunction extends Lambda implements Function1<Pair<? extends TaskWorkspaceWebViewTabsServiceView.Command, ? extends Function1<? super Throwable, Unit>>, Completable> {
    final TaskWorkspaceWebViewTabsServiceView view;

    CommandCompletableFunction(TaskWorkspaceWebViewTabsServiceView view) {
        super(1);
        this.view = view;
    }

    // Waits for the cookies if the command needs them, runs the command and hands any error to its consumer.
    @Override
    public final Completable invoke(Pair<? extends TaskWorkspaceWebViewTabsServiceView.Command, ? extends Function1<? super Throwable, Unit>> pair) {
        final TaskWorkspaceWebViewTabsServiceView.Command command = pair.component1();
        final Function1<? super Throwable, Unit> errorConsumer = pair.component2();
        // Because of defer, cookiesCompletable is read only when this command's turn comes, not
        // when the pair was queued. A command therefore waits on whichever cookie reset the view
        // holds at that moment, including one recreated by hide or by a failed reset.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public final CompletableSource call() {
                // Commands built with the no-argument Command constructor skip the cookie wait.
                return command.isCookiesRequired() ? view.cookiesCompletable : Completable.n();
            }
        }).K(AndroidSchedulers.mainThread()).x(new Action() {
            @Override
            public final void run() {
                command.execute(view.viewHolderLazy);
            }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public final CompletableSource apply(Throwable it) {
                return Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        errorConsumer.invoke(it);
                    }
                });
            }
        });
    }
}
