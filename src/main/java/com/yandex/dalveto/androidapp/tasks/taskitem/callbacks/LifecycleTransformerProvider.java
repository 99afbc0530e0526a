/*
 * Supplies AutoDispose converters that callers apply with as() to bind subscriptions to a
 * lifecycle.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.uber.autodispose.AutoDisposeConverter;

public interface LifecycleTransformerProvider {
    <T> AutoDisposeConverter<T> bindToLifecycle();
}
