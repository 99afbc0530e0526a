package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors

/**
 * What is reported of a worker's database, in the order the tracking interactor zips its queries:
 * the file size and how many pools, assignments and messages it holds. Each worker has a database
 * of their own, so it holds one user.
 */
internal data class WorkerDbState(
    val sizeBytes: Long,
    val poolsCount: Long,
    val assignmentsCount: Long,
    val messagesCount: Long,
    val usersCount: Long = 1,
)
