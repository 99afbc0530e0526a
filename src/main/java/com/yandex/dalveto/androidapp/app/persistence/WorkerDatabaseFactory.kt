/*
 * Builds a separate Room WorkerDatabase for each name requested through the DatabaseFactory
 * contract, first deleting database files that preferences list as obsolete. Each create call
 * returns a new instance; any caching is left to the caller.
 */
package com.yandex.dalveto.androidapp.app.persistence

import android.content.Context
import androidx.room.Room
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseFactory
import com.yandex.dalveto.androidapp.core.persistence.sqlite.LazyCallback
import com.yandex.dalveto.androidapp.core.persistence.sqlite.OpenHelperFactory
import com.yandex.dalveto.androidapp.core.persistence.sqlite.fallbackToDestructiveMigrationIfRelease
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences

class WorkerDatabaseFactory(
    private val context: Context,
    private val obsoleteWorkerDatabasesPreferences: ObsoleteWorkerDatabasesPreferences
) : DatabaseFactory<WorkerDatabase> {

    override val databaseClass: Class<WorkerDatabase> = WorkerDatabase::class.java

    /**
     * Cleanup runs before the builder, so if the requested name is listed as obsolete and its old
     * file is deleted, Room creates that database fresh.
     */
    override fun create(name: String): WorkerDatabase {
        deleteObsoleteWorkerDatabases()

        val callback = LazyCallback { WorkerOpenHelperCallback(it) }
        return Room.databaseBuilder(
            context,
            WorkerDatabase::class.java,
            name
        )
            .openHelperFactory(OpenHelperFactory(callback))
            .addCallback(WorkerRoomDatabaseCallback())
            .addMigrations(*WorkerDatabase.MIGRATIONS)
            .fallbackToDestructiveMigrationIfRelease()
            .build()
    }

    private fun deleteObsoleteWorkerDatabases() {
        for (databaseName in obsoleteWorkerDatabasesPreferences.keys()) {
            // A name is dropped from preferences only when deleteDatabase returns true, so a name
            // whose deletion returns false is tried again on the next create call.
            if (context.deleteDatabase(databaseName)) {
                obsoleteWorkerDatabasesPreferences.edit()
                    .remove(databaseName)
                    .apply()
            }
        }
    }
}
