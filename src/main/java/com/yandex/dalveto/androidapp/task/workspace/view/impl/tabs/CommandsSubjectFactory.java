/*
 * Creates the PublishSubject on which tab commands and their error consumers are queued. The view
 * obtains it through a synchronized lazy delegate, so each view gets exactly one subject. The
 * constructor subscribes to it right away.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CommandsSubjectFactory extends Lambda implements Function0<PublishSubject<Pair<TaskWorkspaceWebViewTabsServiceView.Command, Function1<? super Throwable, Unit>>>> {
    public static final CommandsSubjectFactory INSTANCE = new CommandsSubjectFactory();

    CommandsSubjectFactory() {
        super(0);
    }

    @Override
    public final PublishSubject<Pair<TaskWorkspaceWebViewTabsServiceView.Command, Function1<? super Throwable, Unit>>> invoke() {
        // A PublishSubject passes on only items emitted after a subscriber attaches.
        PublishSubject subject = PublishSubject.create();
        return subject;
    }
}
