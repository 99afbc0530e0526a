/*
 * Callback run when a task-suite pin is tapped, with the pin's task suites, the tail metadata list
 * and the tapped pin.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.TaskSuiteMetaInfo;

import java.util.List;

public interface OnPinSelectListener {
    void onPinSelect(List<BalloonTaskSuite> taskSuites, List<TaskSuiteMetaInfo> taskSuitesTail, TaskSuitePin<? extends TaskSuitePinData> pin);
}
