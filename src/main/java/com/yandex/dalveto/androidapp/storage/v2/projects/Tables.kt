package com.yandex.dalveto.androidapp.storage.v2.projects

/**
 * The table of shown projects, as the worker database creates it.
 */
object Tables {
    const val SHOWN_PROJECTS_TABLE = "project_shown"
}

object ShownProjectCols {
    const val PROJECT_ID = "project_id"
    const val LAST_SHOWN_TIMESTAMP = "shown_timestamp"
}
