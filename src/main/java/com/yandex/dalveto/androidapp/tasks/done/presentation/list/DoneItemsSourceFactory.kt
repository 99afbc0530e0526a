/*
 * Hands the paging library the single data source given at construction, returning that same
 * instance on every create call.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal class DoneItemsSourceFactory(
    private val dataSource: PositionalDataSource<AdapterItem>
) : DataSource.Factory<Int, AdapterItem>() {

    override fun create(): DataSource<Int, AdapterItem> {
        return dataSource
    }
}
