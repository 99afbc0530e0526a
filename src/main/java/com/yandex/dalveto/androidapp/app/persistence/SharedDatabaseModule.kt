/*
 * Dagger module that builds the shared Room database once per component and hands out its DAOs and
 * repositories. Every provider after the first reads from that single SharedDatabase, so all of
 * them work on the same database instance and its invalidation tracker. The providers sit in a
 * companion object marked @JvmStatic so Dagger can call them without an instance of the abstract
 * module.
 */
package com.yandex.dalveto.androidapp.app.persistence

import android.content.Context
import androidx.room.Room
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.core.persistence.sqlite.OpenHelperFactory
import com.yandex.dalveto.androidapp.core.persistence.sqlite.fallbackToDestructiveMigrationIfRelease
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import statistics.StatisticsRepository
import com.yandex.dalveto.androidapp.analytics.data.SyslogDao

@Module
internal abstract class SharedDatabaseModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        @Singleton
        fun sharedDatabase(context: Context): SharedDatabase =
            Room.databaseBuilder(context, SharedDatabase::class.java, SharedDatabase.DATABASE_NAME)
                .openHelperFactory(OpenHelperFactory())
                .addMigrations(*SharedDatabase.MIGRATIONS)
                .fallbackToDestructiveMigrationIfRelease()
                .build()

        /**
         * Not scoped, so each injection gets a new wrapper, but every wrapper observes the same
         * InvalidationTracker of the singleton database.
         */
        @JvmStatic
        @Provides
        fun sharedRoomDataSourceInvalidationTracker(database: SharedDatabase): SharedRoomDataSourceInvalidationTracker =
            SharedRoomDataSourceInvalidationTracker(database.invalidationTracker)

        @JvmStatic
        @Provides
        fun localConfigDao(database: SharedDatabase): LocalConfigDao = database.localConfigDao

        @JvmStatic
        @Provides
        fun syslogDao(database: SharedDatabase): SyslogDao = database.syslogDao

        @JvmStatic
        @Provides
        fun interfaceLanguagesDao(database: SharedDatabase): InterfaceLanguagesDao = database.interfaceLanguagesDao

        @JvmStatic
        @Provides
        fun taskLanguagesDao(database: SharedDatabase): TaskLanguagesDao = database.taskLanguagesDao

        /**
         * StatisticsDao is returned as StatisticsRepository, so consumers depend on the interface
         * rather than on the Room DAO.
         */
        @JvmStatic
        @Provides
        fun statisticsRepository(database: SharedDatabase): StatisticsRepository = database.statisticsDao

        @JvmStatic
        @Provides
        fun loginMetadataRepository(database: SharedDatabase): LoginMetadataRepository = database.loginMetadataRepository
    }
}
