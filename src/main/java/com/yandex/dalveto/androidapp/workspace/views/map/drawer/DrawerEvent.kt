/*
 * Lists the drawing-tool actions on polylines and pins as a closed set, each carrying a fixed
 * tracking string. toTrackingField returns that string for the plain objects, while PinTextEdited
 * returns a map keyed by it, so consumers must handle either a String or a Map.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer

sealed class DrawerEvent(val trackingValue: String) {
    /**
     * Open so a subclass can attach extra data to its tracking value.
     */
    open fun toTrackingField(): Any? = trackingValue

    object DrawingButtonClicked : DrawerEvent("drawing_button_clicked")

    object PolylineInited : DrawerEvent("polyline_inited")
    object PolylineSelected : DrawerEvent("polyline_selected")
    object PolylineCancelClicked : DrawerEvent("polyline_cancel_clicked")
    object PolylineUndoClicked : DrawerEvent("polyline_undo_clicked")
    object PolylineDeleteClicked : DrawerEvent("polyline_delete_clicked")
    object PolylineSaveClicked : DrawerEvent("polyline_save_clicked")
    object PolylinePointsUpdated : DrawerEvent("polyline_points_updated")
    object PolylineColorClicked : DrawerEvent("polyline_color_clicked")
    object PolylineColorEdited : DrawerEvent("polyline_color_edited")

    object PinInited : DrawerEvent("pin_inited")
    object PinSelected : DrawerEvent("pin_selected")
    object PinCancelClicked : DrawerEvent("pin_cancel_clicked")
    object PinUndoClicked : DrawerEvent("pin_undo_clicked")
    object PinDeleteClicked : DrawerEvent("pin_delete_clicked")
    object PinSaveClicked : DrawerEvent("pin_save_clicked")
    object PinPointUpdated : DrawerEvent("pin_point_updated")
    object PinTextClicked : DrawerEvent("pin_text_clicked")
    /**
     * PinTextEdited(true) yields {"pin_text_edited": {"empty_text": true}}.
     */
    data class PinTextEdited(val emptyText: Boolean) : DrawerEvent("pin_text_edited") {
        override fun toTrackingField(): Any = mutableMapOf(
            trackingValue to mutableMapOf("empty_text" to emptyText)
        )
    }
}
