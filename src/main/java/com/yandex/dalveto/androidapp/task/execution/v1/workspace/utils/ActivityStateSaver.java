/*
 * Lets a component write its own state into an activity's saved-state Bundle.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import android.os.Bundle;

public interface ActivityStateSaver {

    void onSaveInstanceState(Bundle outState);
}
