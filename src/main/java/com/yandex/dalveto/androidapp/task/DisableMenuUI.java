/*
 * Message listener that ignores the JSON payload and disables the task controls. Each message
 * passes the manager's disable method reference to ThreadUtils.runInUi, and runInUi decides when
 * disable actually runs.
 */
package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import org.json.JSONObject;

public class DisableMenuUI extends EventEmitter.MessageListener {

    private final TaskControlsManager mTaskControlManager;

    public DisableMenuUI(TaskControlsManager taskControlManager) {
        mTaskControlManager = taskControlManager;
    }

    @Override
    public void onMessage(final JSONObject data) {
        ThreadUtils.runInUi(mTaskControlManager::disable);
    }
}
