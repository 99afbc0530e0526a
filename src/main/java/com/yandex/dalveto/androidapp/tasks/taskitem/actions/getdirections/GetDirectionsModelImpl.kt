/*
 * Forwards each directions-click report directly to MapDeeplinksTracker and keeps no state of its
 * own.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections

import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinksTracker

internal class GetDirectionsModelImpl : GetDirectionsModel {

    override fun reportGetDirections(source: DirectionsSource, assignmentId: String) {
        MapDeeplinksTracker.reportGetDirectionsClicked(source, assignmentId)
    }
}
