/*
 * Map selector view for reserved tasks that, during construction, injects its tooltip interactor
 * and creates its presenter from the worker component.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewImpl;

import javax.inject.Inject;

/**
 * The view has only the two-argument constructor, which is why the view-constructor lint check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
public class MapReservedSelectorViewImpl extends MapSelectorViewImpl<MapReservedSelectorPresenter> implements MapReservedSelectorView {

    @Inject
    TooltipsInteractor tooltipsInteractor;

    public MapReservedSelectorViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDagger();
    }

    private void initDagger() {
        final WorkerComponent component = DalvetoApplication.getInjectManager().getWorkerComponent();
        // If there is no worker component, nothing is injected and no presenter is set, so
        // tooltipsInteractor stays null.
        if (component != null) {
            // Injection has to come first so that initDependencies receives the populated
            // interactor rather than null.
            component.inject(this);
            initDependencies(tooltipsInteractor);
            initPresenter(new MapReservedSelectorPresenterImpl(this, component));
        }
    }
}
