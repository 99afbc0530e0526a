/*
 * Provides one shared manipulator that adds nothing to the base Manipulator behaviour.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator

internal object EmptyManipulator : Manipulator()
