/*
 * Requester storage contract: read every row, bulk insert, and delete rows whose ids are outside a
 * given list.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.daos

import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity

interface RequesterDao {

    fun selectAll(): List<RequesterEntity>

    fun deleteNotIn(ids: List<String>)

    fun insertAll(requesters: List<RequesterEntity>)

}
