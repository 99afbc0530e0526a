package com.yandex.dalveto.androidapp.workspace.utils;

import android.content.Intent;

/**
 * Interface for objects interested in receiving onActivityResult events
 */

public interface ActivityResultReceiver {
    /**
     * Receives the same three values Android passes to Activity.onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
