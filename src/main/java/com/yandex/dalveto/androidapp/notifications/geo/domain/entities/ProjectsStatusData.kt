/*
 * Pairs a project id with a status; both fields can be reassigned.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

data class ProjectsStatusData(
    var projectId: Long,
    var status: ProjectStatus
)
