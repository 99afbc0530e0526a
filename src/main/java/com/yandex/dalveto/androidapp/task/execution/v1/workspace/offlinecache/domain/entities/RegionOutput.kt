/*
 * Holds one offline map region's data: id, name, size text, state and progress.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities

import fe.j_2

data class RegionOutput(
    val id: Int,
    val name: String,
    val size: String,
    val state: j_2,
    val progress: Int,
)
