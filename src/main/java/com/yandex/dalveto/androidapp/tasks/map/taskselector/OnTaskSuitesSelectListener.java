/*
 * Callback for when a set of task suites is picked on the map; it receives the regular items, the
 * tail items and the pin they came from.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector;

import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePin;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;

import java.util.List;

public interface OnTaskSuitesSelectListener {
    void onTaskSuitesSelect(
            List<PinTaskSuitesItem> pinTaskSuitesItems,
            List<PinTaskSuitesTailItem> pinTaskSuitesTailItems,
            TaskSuitePin<? extends TaskSuitePinData> pin);
}
