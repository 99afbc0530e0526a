/*
 * Supplies the EmptyPresenter from Module.Companion.presenter through one shared factory instance
 * held in a lazily loaded holder class.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapTaskSuggestionRequestBuilder_Module_Companion_PresenterFactory implements Factory {

    public static MapTaskSuggestionRequestBuilder_Module_Companion_PresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Calls the module on every use; a null result throws NullPointerException.
     */
    public static EmptyPresenter presenter() {
        return (EmptyPresenter) Preconditions.checkNotNullFromProvides(MapTaskSuggestionRequestBuilder.Module.Companion.presenter());
    }

    @Override
    public EmptyPresenter get() {
        return presenter();
    }

    /**
     * The JVM initializes this class on first access to getInstance, so INSTANCE is created once,
     * even under concurrent first calls, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MapTaskSuggestionRequestBuilder_Module_Companion_PresenterFactory INSTANCE = new MapTaskSuggestionRequestBuilder_Module_Companion_PresenterFactory();

        static MapTaskSuggestionRequestBuilder_Module_Companion_PresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
