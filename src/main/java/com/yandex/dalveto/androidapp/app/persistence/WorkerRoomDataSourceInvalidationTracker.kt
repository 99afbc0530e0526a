/*
 * Subclasses the shared Room invalidation-tracker wrapper unchanged, giving worker-scoped
 * injection its own distinct type.
 */
package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.sqlite.RoomDataSourceInvalidationTracker as DataSourceInvalidationTracker

class WorkerRoomDataSourceInvalidationTracker(invalidationTracker: InvalidationTracker) :
        DataSourceInvalidationTracker(invalidationTracker)
