package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.InvalidationTracker
import datasource.RoomDataSourceInvalidationTracker

// Invalidation tracker bound to the shared database
class SharedRoomDataSourceInvalidationTracker(
    invalidationTracker: InvalidationTracker
) : RoomDataSourceInvalidationTracker(invalidationTracker)
