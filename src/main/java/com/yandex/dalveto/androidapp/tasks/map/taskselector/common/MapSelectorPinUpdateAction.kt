/*
 * Builds a deferred Runnable that adds, removes or repaints the given pins on the fragment, chosen
 * by the command type.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

internal class MapSelectorPinUpdateAction(
    private val command: MapSelectorViewFragment.PinUpdateCommand,
    private val fragment: MapSelectorViewFragment,
) : (List<Any>, Long) -> Runnable {
    /**
     * The Long is ignored; with no else branch, each CommandType value needs a branch here.
     */
    override fun invoke(pins: List<Any>, unused: Long) = when(command.commandType) {
        MapSelectorViewFragment.PinUpdateCommand.CommandType.ADD_PINS -> {
            Runnable { fragment.addPins(pins as List<BasePinsClusterizer.Pin>) }
        }
        MapSelectorViewFragment.PinUpdateCommand.CommandType.REMOVE_PINS -> {
            Runnable { fragment.removePins(pins as List<BasePinsClusterizer.Pin>) }
        }
        MapSelectorViewFragment.PinUpdateCommand.CommandType.REPAINT_PINS -> {
            Runnable { fragment.repaintPins(pins as List<BasePinsClusterizer.Pin>) }
        }
    }
}
