/*
 * Bundles what is needed to show one tooltip: the hints event, a Consumer that receives the
 * tooltip view, a removal Runnable, and the container to draw in. All four fields are final and
 * set in the constructor, and the class itself runs neither callback.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.common.ViewTooltip;
import com.yandex.dalveto.androidapp.support.hints.HintsEvent;
import com.yandex.dalveto.androidapp.utils.Consumer;

public class TooltipRequest {

    private final HintsEvent event;
    private final Consumer<ViewTooltip.TooltipView> requestCallback;
    private final Runnable removeCallback;
    private final ViewGroup tooltipLayout;

    public TooltipRequest(HintsEvent event,
                          Consumer<ViewTooltip.TooltipView> requestCallback,
                          Runnable removeCallback,
                          ViewGroup tooltipLayout) {
        this.event = event;
        this.requestCallback = requestCallback;
        this.removeCallback = removeCallback;
        this.tooltipLayout = tooltipLayout;
    }

    /**
     * Returns the tooltipLayout passed to the constructor.
     */
    public ViewGroup getContainerToDraw() {
        return tooltipLayout;
    }

    public HintsEvent getEvent() {
        return event;
    }

    public Runnable getRemoveCallback() {
        return removeCallback;
    }

    public Consumer<ViewTooltip.TooltipView> getRequestCallback() {
        return requestCallback;
    }
}
