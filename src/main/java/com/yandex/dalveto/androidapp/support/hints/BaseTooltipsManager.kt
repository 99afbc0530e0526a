/*
 * Tracks at most one tooltip for a subclass. Each dismissal calls close, remove or removeNow on it
 * and then clears the field, so calling one with nothing active does nothing.
 */
package com.yandex.dalveto.androidapp.support.hints

import com.yandex.dalveto.androidapp.common.ViewTooltip

abstract class BaseTooltipsManager {

    @JvmField protected var activeTooltip: ViewTooltip.TooltipView? = null

    protected fun closeActiveHint() {
        activeTooltip?.close()
        activeTooltip = null
    }

    protected fun removeActiveHint() {
        activeTooltip?.remove()
        activeTooltip = null
    }

    protected fun removeActiveHintNow() {
        activeTooltip?.removeNow()
        activeTooltip = null
    }

    protected fun hasActiveTooltip(): Boolean = activeTooltip != null

    /**
     * The previous tooltip is removed before the new one is stored, so two never stay on screen
     * together.
     */
    protected fun setActiveTooltip(newTooltip: ViewTooltip.TooltipView) {
        removeActiveHint()
        activeTooltip = newTooltip
    }

    /**
     * The event names the hint the tooltip shows; the tooltip itself reports its shows and hides.
     */
    protected fun setActiveTooltip(newTooltip: ViewTooltip.TooltipView, event: HintsEvent) {
        setActiveTooltip(newTooltip)
    }
}
