/*
 * Closed set of drawing analytics events, each carrying a fixed string that DrawerTracker sends as
 * the event type. Pin and polyline events cover init, selection and edits, plus the delete, undo,
 * cancel and save buttons; one more event covers the drawing button.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

sealed class DrawerEvent(
    val trackingValue: String
) {
    /**
     * Most events report just their string; a subclass may override this to attach details.
     */
    open fun toTrackingField(): Any =
        trackingValue

    object PinInited : DrawerEvent("pin_inited")
    object PinSelected : DrawerEvent("pin_selected")
    object PinTextClicked : DrawerEvent("pin_text_clicked")
    data class PinTextEdited(val emptyText: Boolean) : DrawerEvent("pin_text_edited") {
        /**
         * Nests the flag under the event name, so PinTextEdited(true) reports {"pin_text_edited":
         * {"empty_text": true}}.
         */
        override fun toTrackingField(): Any =
            mapOf(trackingValue to mapOf(PIN_TEXT_EMPTY_PROP to emptyText))
    }
    object PinPointUpdated : DrawerEvent("pin_point_updated")
    object PinDeleteClicked : DrawerEvent("pin_delete_clicked")
    object PinUndoClicked : DrawerEvent("pin_undo_clicked")
    object PinCancelClicked : DrawerEvent("pin_cancel_clicked")
    object PinSaveClicked : DrawerEvent("pin_save_clicked")

    object PolylineInited : DrawerEvent("polyline_inited")
    object PolylineSelected : DrawerEvent("polyline_selected")
    object PolylinePointsUpdated : DrawerEvent("polyline_points_updated")
    object PolylineColorClicked : DrawerEvent("polyline_color_clicked")
    object PolylineColorEdited : DrawerEvent("polyline_color_edited")
    object PolylineDeleteClicked : DrawerEvent("polyline_delete_clicked")
    object PolylineUndoClicked : DrawerEvent("polyline_undo_clicked")
    object PolylineCancelClicked : DrawerEvent("polyline_cancel_clicked")
    object PolylineSaveClicked : DrawerEvent("polyline_save_clicked")

    object DrawingButtonClicked : DrawerEvent("drawing_button_clicked")

    companion object {
        /**
         * Key for the empty-text flag inside the PinTextEdited payload.
         */
        const val PIN_TEXT_EMPTY_PROP = "empty_text"
    }
}
