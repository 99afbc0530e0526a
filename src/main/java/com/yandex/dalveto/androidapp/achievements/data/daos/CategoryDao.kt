/*
 * Stores achievement categories with Room and brings them in line with a full incoming list. Each
 * category is inserted with conflicts ignored and updated when the insert returns -1. Categories
 * whose uid is absent from the list are then deleted.
 */
package com.yandex.dalveto.androidapp.achievements.data.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.yandex.dalveto.androidapp.achievements.data.entities.CategoryEntity

@Dao
abstract class CategoryDao {
    @Query("SELECT * FROM ${CategoryEntity.TABLE_NAME}")
    abstract fun selectAll(): List<CategoryEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(category: CategoryEntity): Long

    /**
     * Finds the row by uid, rewrites its name, created date and order number, and returns how many
     * rows changed.
     */
    @Update
    abstract fun update(category: CategoryEntity): Int

    /**
     * Each category deleted here also removes its achievements through the CASCADE foreign key. An
     * empty list therefore empties both tables.
     */
    @Query("DELETE FROM ${CategoryEntity.TABLE_NAME} WHERE uid NOT IN (:ids)")
    abstract fun deleteNotInIds(ids: List<String>): Int

    // An ignored insert returns -1, in which case the existing row is updated instead.
    @Transaction
    open fun upsert(categories: List<CategoryEntity>) =
        categories.forEach { category ->
            if (insert(category) == -1L) {
                update(category)
            }
        }

    // Upserts the given categories and deletes every stored one not among them.
    @Transaction
    open fun retainAllWithUpsert(categories: List<CategoryEntity>) {
        upsert(categories)

        deleteNotInIds(
            categories.map { category ->
                category.uid
            },
        )
    }
}
