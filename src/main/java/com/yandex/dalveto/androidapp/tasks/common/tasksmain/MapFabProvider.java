/*
 * Declares one accessor through which an implementer hands out an ExtendedFab.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasksmain;

import com.yandex.dalveto.androidapp.design.view.fab.ExtendedFab;

public interface MapFabProvider {

    ExtendedFab provideMapFab();
}
