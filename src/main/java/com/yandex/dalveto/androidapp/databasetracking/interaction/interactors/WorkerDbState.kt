package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors

/**
 * What is reported of a worker's database, in the order the tracking interactor zips its queries:
 * the file size, the users count, and how many pools, assignments and messages it holds.
 */
internal data class WorkerDbState(
    val sizeBytes: Long,
    val usersCount: Long,
    val poolsCount: Long,
    val assignmentsCount: Long,
    val messagesCount: Long,
)
