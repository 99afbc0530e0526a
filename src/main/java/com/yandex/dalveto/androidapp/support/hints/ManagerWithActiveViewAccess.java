/*
 * Adds attached-view bookkeeping to BaseTooltipsManager, so subclasses can search the attached
 * snippets for a hint once the active one is gone.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.view.View;

abstract class ManagerWithActiveViewAccess<T> extends BaseTooltipsManager {
    private final AttachedViewsCollector<T> attachedViewsCollector = new AttachedViewsCollector<>();

    /**
     * Visits views in attach order, calling showHintIfNeeded until hasActiveTooltip turns true.
     */
    protected void findNewHintToShow() {
        attachedViewsCollector.forEachUntil(
                snippetIdAndView -> showHintIfNeeded(snippetIdAndView.getKey(), snippetIdAndView.getValue()),
                this::hasActiveTooltip
        );
    }

    public void onViewAttached(View view, T intentByView) {
        attachedViewsCollector.onViewAttached(view, intentByView);
    }

    public void onViewDetached(View view) {
        attachedViewsCollector.onViewDetached(view);
    }

    protected abstract void showHintIfNeeded(View view, T data);
}
