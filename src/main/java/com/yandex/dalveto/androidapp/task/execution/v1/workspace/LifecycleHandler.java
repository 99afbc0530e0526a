package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Lifecycle callbacks a workspace component receives, named after the Activity methods they
 * mirror.
 */
public interface LifecycleHandler {

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
