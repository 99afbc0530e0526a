/*
 * Adds an extension that converts both Position values to points, passes them to the receiver's a
 * function and returns its Double.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.gateways

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import ke.a_2

internal fun a_2.calculate(firstPosition: Position, secondPosition: Position): Double {
    return a(
        firstPosition.toPoint(),
        secondPosition.toPoint(),
    )
}
