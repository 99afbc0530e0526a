/*
 * Callbacks that mirror the Android activity lifecycle, including saved-state and activity-result
 * delivery, for objects that react to a screen's lifecycle.
 */
package com.yandex.dalveto.androidapp.task.workspace;

import android.content.Intent;
import android.os.Bundle;

public interface LifecycleHandler {

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle bundle);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onStop();

    void onDestroy();

}
