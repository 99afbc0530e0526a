/*
 * Builds SQLite open helpers through the framework factory and swaps the configured callback for a
 * composite one. The composite passes each lifecycle event to the factory's extra callbacks and
 * then to the original. Each composite resolves its LazyCallback holders with the original
 * callback's version, so helpers opened by one factory share the same callback instances and must
 * agree on that version. A SQLiteException thrown while upgrading or downgrading goes to the
 * corruption handler and does not reach the caller.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory as FrameworkOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqlOpenHelper

internal class OpenHelperFactory(
    private vararg val callbacks: LazyCallback<out SqlOpenHelper.Callback>,
) : SqlOpenHelper.Factory {

    private val frameworkSQLiteOpenHelperFactory = FrameworkOpenHelperFactory()

    /**
     * The rebuilt configuration keeps only the context, the name and the wrapped callback from the
     * one passed in.
     */
    override fun create(configuration: SqlOpenHelper.Configuration): SqlOpenHelper {
        return frameworkSQLiteOpenHelperFactory.create(
            SqlOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(
                    CompositeCallback(
                        configurationCallback = configuration.callback,
                        factoryCallbacks = callbacks
                    )
                )
                .build()
        )
    }

    /**
     * A composite callback that handles delegation to calls to an array of delegate callbacks.
     *
     * This class extends [SqlOpenHelper.Callback], forwarding all its inherited and overridden methods onto the delegate
     * callbacks.
     */
    private class CompositeCallback(
        configurationCallback: SqlOpenHelper.Callback,
        factoryCallbacks: Array<out LazyCallback<out SqlOpenHelper.Callback>>,
    ) : SqlOpenHelper.Callback(configurationCallback.version) {
        /**
         * The extra callbacks come first, in the order given, and the original callback comes
         * last, so the extras run before Room's own create and migrate steps. With no extras, the
         * list holds only the original.
         */
        private val callbacks: List<SqlOpenHelper.Callback> = buildList(factoryCallbacks.size + 1) {
            for (i in factoryCallbacks.indices) {
                add(factoryCallbacks[i].get(configurationCallback.version))
            }
            add(configurationCallback)
        }

        /**
         * @inheritDoc
         */
        override fun onConfigure(db: SqlDatabase) {
            for (i in callbacks.indices) {
                callbacks[i].onConfigure(db)
            }
        }

        /**
         * @inheritDoc
         */
        override fun onCreate(db: SqlDatabase) {
            for (i in callbacks.indices) {
                callbacks[i].onCreate(db)
            }
        }

        /**
         * @inheritDoc
         */
        override fun onDowngrade(db: SqlDatabase, oldVersion: Int, newVersion: Int) {
            try {
                for (i in callbacks.indices) {
                    callbacks[i].onDowngrade(db, oldVersion, newVersion)
                }
            } catch (e: SQLiteException) {
                // see onUpgrade()
                onCorruption(db)
            }
        }

        /**
         * @inheritDoc
         */
        override fun onOpen(db: SqlDatabase) {
            for (i in callbacks.indices) {
                callbacks[i].onOpen(db)
            }
        }

        /**
         * @inheritDoc
         */
        override fun onUpgrade(db: SqlDatabase, oldVersion: Int, newVersion: Int) {
            // A failing callback stops the loop, so the callbacks after it, the original included,
            // skip this upgrade. Because onCorruption is not overridden here, the inherited
            // default handles the database.
            try {
                for (i in callbacks.indices) {
                    callbacks[i].onUpgrade(db, oldVersion, newVersion)
                }
            } catch (e: SQLiteException) {
                // A failed migration is handled as database corruption
                onCorruption(db)
            }
        }
    }

}
