/*
 * Row holding only a project class id, with its table name kept as a constant.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.entities

data class ProjectClassEntity(
    val id: String
) {
    companion object {
        const val TABLE_NAME = "project_classes"
    }
}
