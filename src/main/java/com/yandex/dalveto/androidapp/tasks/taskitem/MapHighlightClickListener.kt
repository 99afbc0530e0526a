/*
 * Receives the status a HighlightView was bound with when clicked.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.HighlightStatus

interface MapHighlightClickListener {
    fun onClick(highlightStatus: HighlightStatus)
}
