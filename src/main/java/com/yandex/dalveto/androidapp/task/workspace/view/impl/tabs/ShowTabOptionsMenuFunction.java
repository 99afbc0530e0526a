/*
 * Kotlin function reference bound to a tabs view; invoking it with a view calls that receiver's
 * showTabOptionsMenu. It is wrapped in a ViewClickListener and attached to the options button when
 * the tab views are inflated.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowTabOptionsMenuFunction extends FunctionReferenceImpl implements Function1<View, Unit> {
    ShowTabOptionsMenuFunction(TaskWorkspaceWebViewTabsServiceView taskWorkspaceWebViewTabsServiceView) {
        super(1, taskWorkspaceWebViewTabsServiceView, TaskWorkspaceWebViewTabsServiceView.class, "showTabOptionsMenu",
                "showTabOptionsMenu(Landroid/view/View;)V", 0);
    }

    @Override
    public final Unit invoke(View p1) {
        ((TaskWorkspaceWebViewTabsServiceView) receiver).showTabOptionsMenu(p1);
        // The target method is void, so Unit is returned to satisfy Function1.
        return Unit.INSTANCE;
    }
}
