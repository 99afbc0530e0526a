/*
 * Callback for adding state to an Android outState bundle.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import android.os.Bundle;

public interface ActivityStateSaver {
    void onSaveInstanceState(Bundle outState);
}
