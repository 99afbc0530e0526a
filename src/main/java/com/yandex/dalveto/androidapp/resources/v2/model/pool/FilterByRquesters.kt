/*
 * Filter carrying requester ids, always typed FilterType.REQUESTERS.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.tasks.common.FilterType

data class FilterByRquesters(val requesterIds: Collection<String>) : ActiveFilter(FilterType.REQUESTERS)
