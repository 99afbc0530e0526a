/*
 * Supplies the EmptyPresenter from Module.presenter; the component wraps this one shared factory
 * in DoubleCheck, so each component uses a single presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapTaskSuggestionRequestBuilder_Module_PresenterFactory implements Factory {

    /**
     * Returns the same factory instance every time, since the factory holds no state.
     */
    public static MapTaskSuggestionRequestBuilder_Module_PresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null result from the module throws NullPointerException here.
     */
    public static EmptyPresenter presenter() {
        return (EmptyPresenter) Preconditions.checkNotNullFromProvides(MapTaskSuggestionRequestBuilder.Module.presenter());
    }

    @Override
    public EmptyPresenter get() {
        return presenter();
    }

    /**
     * Loaded on the first call to getInstance, which makes the singleton lazy, and the JVM's class
     * initialization rules create it only once.
     */
    private static final class InstanceHolder {
        private static final MapTaskSuggestionRequestBuilder_Module_PresenterFactory INSTANCE = new MapTaskSuggestionRequestBuilder_Module_PresenterFactory();

        static MapTaskSuggestionRequestBuilder_Module_PresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
