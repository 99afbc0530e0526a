/*
 * Base map pin for task suites. At construction it sets the clock indicator and the tail from the
 * data. It colours itself by whether the data has an active assignment.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.Pin;

public abstract class TaskSuitePin<P extends TaskSuitePinData> extends Pin<P> {
    private final int mActiveBackgroundColor;

    protected TaskSuitePin(Context context, P pinData) {
        super(context, pinData);

        mActiveBackgroundColor = ContextCompat.getColor(context, R.color.workspace_map_pin_active);
        switchClockIndicator(pinData.hasActiveAssignment());
        // Every balloon type except MAP_AGGREGATION_BALLOON shows the tail.
        setPinTailVisibility(isIndivisible(pinData));
    }

    private static boolean isIndivisible(TaskSuitePinData pinData) {
        return pinData.getType() != MapBalloon.Type.MAP_AGGREGATION_BALLOON;
    }

    @Override
    protected int resolveBackgroundColor() {
        // Pins with an active assignment take the active colour; all others fall back to the
        // parent's colour.
        return pinData.hasActiveAssignment() ? mActiveBackgroundColor : super.resolveBackgroundColor();
    }
}
