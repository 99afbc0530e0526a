/*
 * Callback hooks named after Android Activity lifecycle and result events. Every method has an
 * empty default, so implementers override only the ones they need.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface LifecycleHandler {

    default void onStart() {}

    default void onPause() {}

    default void onResume() {}

    default void onStop() {}

    default void onDestroy() {}

    default void onSaveInstanceState(Bundle outState) {}

    default void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
