package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.sqlite.RoomDataSourceInvalidationTracker

// Invalidation tracker bound to the shared database
class SharedRoomDataSourceInvalidationTracker(
    invalidationTracker: InvalidationTracker
) : RoomDataSourceInvalidationTracker(invalidationTracker)
