/*
 * Storage contract for localized requester names, offering a full read and a bulk insert.
 */
package com.yandex.dalveto.androidapp.tasks.available.data.daos

import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity

interface RequesterNameDao {

    fun selectAll(): List<RequesterNameEntity>

    fun insertAll(requesters: List<RequesterNameEntity>)

}
