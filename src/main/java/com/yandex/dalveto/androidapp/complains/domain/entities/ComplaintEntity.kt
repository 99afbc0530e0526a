/*
 * One recorded dialog show, holding its project, the instant it was shown and a constant table
 * name.
 */
package com.yandex.dalveto.androidapp.complains.domain.entities

import java.time.Instant

data class ComplaintEntity(
    val id: Int,
    val projectId: Long,
    val shownTimestamp: Instant
) {
    companion object {
        const val TABLE_NAME = "requester_complaints_history"
    }
}
