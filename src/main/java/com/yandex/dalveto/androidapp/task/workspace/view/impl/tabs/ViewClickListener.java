/*
 * Adapts a one-argument Kotlin function to Android's click listener by passing it the clicked
 * view. The tabs view uses it to route the options button to its popup menu.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    private final Function1 function;

    public ViewClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View v) {
        function.invoke(v);
    }
}
