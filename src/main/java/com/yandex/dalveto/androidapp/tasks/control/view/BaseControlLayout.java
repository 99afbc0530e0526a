/*
 * Common type for control layouts, each exposing its root view through getControls.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public abstract class BaseControlLayout {

    public abstract View getControls();

}
