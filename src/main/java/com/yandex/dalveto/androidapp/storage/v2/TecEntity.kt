/*
 * Immutable value holder bundling a project's title and description, pool start time, snapshot
 * version pair with its actuality flag, and four nested config entities; data-class equality
 * compares every field.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class TecEntity(
    val projectId: Long,
    val poolStartTimestamp: Long?,
    val mayContainAdultContent: Boolean,
    val title: String,
    val description: String?,
    val hasInstructions: Boolean,
    val snapshotMajorVersion: Int,
    val snapshotMinorVersion: Int,
    val isSnapshotMajorVersionActual: Boolean,
    val poolType: String?,
    val assignmentConfig: AssignmentConfigEntity,
    val trainingConfig: TrainingConfigEntity,
    val requesterInfo: RequesterInfoEntity,
    val projectMetaInfo: ProjectMetaInfoEntity
)
