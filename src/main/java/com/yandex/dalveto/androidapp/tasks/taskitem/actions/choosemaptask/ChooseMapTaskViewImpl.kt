/*
 * Builds an intent for the map task selector from a pool group, starts it, then runs a callback.
 * Pool ids, project id, title and refresh flag always go in. The position is added as given, and
 * user-position mode is switched on only when no position was passed and currentLocation is true.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask

import android.content.Context
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity
import com.yandex.dalveto.androidapp.utils.task.Source

class ChooseMapTaskViewImpl @JvmOverloads constructor(
    private val context: Context,
    private val source: Source,
    private val onNextActivityStartedCallback: Runnable = Runnable {}
) : ChooseMapTaskView {

    override fun startChooseMapTaskActivity(
        group: TaskSuitePoolsGroup,
        isRefresh: Boolean,
        currentLocation: Boolean,
        position: Position?
    ) {
        val builder = MapAvailableTaskSelectorActivity.IntentBuilder(context, source)
            .putData(
                group.poolIds,
                group.projectId,
                group.title,
                isRefresh
            )
            .putPosition(position)
        // The user's position is used only when no explicit position is given
        val intent = if (position == null && currentLocation) {
            builder.openAtUserPosition()
        } else {
            // Example: with a position set and currentLocation true, this branch is taken, so the
            // explicit position wins.
            builder
        }.build()
        context.startActivity(intent)
        // Runs right after startActivity returns, which does not wait for the new screen to
        // appear.
        onNextActivityStartedCallback.run()
    }
}
