/*
 * Runs database tracking as one Completable, reporting only completion or an error.
 */
package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors

import io.reactivex.Completable

interface DatabaseTrackingInteractor {
    fun execute(): Completable
}
