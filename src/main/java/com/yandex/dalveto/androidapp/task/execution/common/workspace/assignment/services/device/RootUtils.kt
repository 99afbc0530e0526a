package com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.services.device

import android.os.Build
import java.io.File

/**
 * Whether the device looks rooted: a build signed with test keys, or an su binary in one of the
 * usual places.
 */
object RootUtils {

    private val SU_PATHS = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/su/bin/su"
    )

    @JvmStatic
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    val isDeviceRooted: Boolean
        @JvmName("isDeviceRootedValue") get() = isDeviceRooted()
}
