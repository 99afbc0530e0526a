/*
 * Shows one info tooltip at a time: showHint builds the next tooltip and shows it at once or, if
 * one is visible, closes that one and shows the next from its hide listener. tooltipView holds the
 * visible tooltip and nextTooltip the pending one, while a layout listener on the container keeps
 * the visible tooltip positioned.
 */
package com.yandex.dalveto.androidapp.task.preview.view

import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.common.ViewTooltip.TooltipView

class TaskInfoHintController {

    private var tooltipView: TooltipView? = null
    private var nextTooltip: ViewTooltip? = null
    private var previewContentLayoutChangeListener: OnLayoutChangeListener? = null

    private fun createTooltip(view: View, hint: Int): ViewTooltip =
        ViewTooltip.on(view).applyDefaults(view.context)
            .position(ViewTooltip.Position.BOTTOM)
            .setDescription(hint)
            .setButtonText(R.string.tooltip_button_ok)
            .setButtonListener { tooltipView?.close() }

    private fun setTooltipView(vg: ViewGroup?) {
        nextTooltip?.apply {
            tooltipView = show(vg).apply {
                setListenerHide {
                    this@TaskInfoHintController.tooltipView = null
                    nextTooltip = null
                }
            }
            vg?.let {
                // The old layout listener is removed first so that repeated shows do not stack
                // listeners on the container.
                previewContentLayoutChangeListener?.let { it1 -> vg.removeOnLayoutChangeListener(it1) }
                previewContentLayoutChangeListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    tooltipView?.updatePosition(vg)
                }
                vg.addOnLayoutChangeListener(previewContentLayoutChangeListener)
            }
        }
    }

    fun isHintShown(): Boolean {
        return tooltipView != null
    }

    fun closeHint() = tooltipView?.close()

    fun showHint(view: View, hint: Int, vg: ViewGroup?) {
        nextTooltip = createTooltip(view, hint)
        if (tooltipView == null) {
            setTooltipView(vg)
        } else {
            // the new tooltip is shown once the current one is hidden
            tooltipView?.let { current ->
                current.setListenerHide {
                    setTooltipView(vg)
                    nextTooltip = null
                }
                current.close()
            }
        }
    }
}
