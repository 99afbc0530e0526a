/*
 * Holds image rotation and flips; isRotate is false only for 0 degrees with no flips.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

data class RotationMeta(
        val rotationDegrees: Int,
        val flipX: Boolean,
        val flipY: Boolean
) {
    fun isRotate(): Boolean = rotationDegrees != 0 || flipX || flipY
}
