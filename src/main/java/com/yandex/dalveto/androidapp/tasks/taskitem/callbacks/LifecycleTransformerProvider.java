package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.uber.autodispose.e_2;

/**
 * In CommonTaskItemCallbacks this is the last step applied before the result handlers in each
 * chain.
 */
public interface LifecycleTransformerProvider {
    <T> e_2<T> bindToLifecycle();
}
