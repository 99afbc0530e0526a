/*
 * Binds the list's arrow row: a pluralised task count, and an up or down arrow image chosen from
 * the ArrowState. The image is only replaced when the state differs from the one last applied.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;

public final class ArrowViewHolder extends BaseViewHolder {
    private final View view;
    private final TextView tasksCountView;
    private final ImageView arrow;
    /**
     * Last state applied. It starts null, so a null state passed before any real one changes
     * nothing.
     */
    private MapListModel.ArrowState currentArrowState;

    public ArrowViewHolder(final View view) {
        super(view);
        this.view = view;
        View baseTasksCount = view.findViewById(R.id.tasks_count);
        tasksCountView = (TextView) baseTasksCount;
        View baseArrow = this.view.findViewById(R.id.arrow);
        arrow = (ImageView) baseArrow;
    }

    public final void setArrow(final MapListModel.ArrowState arrowState) {
        // Comparing with the last state skips reloading the drawable on rebinds that keep the same
        // state.
        if (currentArrowState != arrowState) {
            int imageResource = resolveImageIdByState(arrowState);
            arrow.setImageResource(imageResource);
            currentArrowState = arrowState;
        }
    }

    /**
     * COLLAPSED maps to the up arrow and EXPANDED to the down arrow. Any other value returns 0.
     */
    private int resolveImageIdByState(MapListModel.ArrowState arrowState) {
        int imageResource = 0;
        switch (arrowState) {
            case COLLAPSED:
                imageResource = R.drawable.ic_arrow_up_scaled;
                break;
            case EXPANDED:
                imageResource = R.drawable.ic_arrow_down_scaled;
                break;
        }
        return imageResource;
    }

    public final void setTasksCount(int taskCount) {
        final TextView taskView = tasksCountView;

        // taskCount serves both as the quantity that picks the plural form and as the format
        // argument.
        String m = view.getResources().getQuantityString(R.plurals.tasks_list_tasks_count, taskCount, taskCount);
        ViewUtils.updateText(taskView, m);
    }
}
