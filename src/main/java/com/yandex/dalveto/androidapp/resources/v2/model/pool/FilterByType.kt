/*
 * Filter whose type is whatever FilterType the caller passes in.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.tasks.common.FilterType

data class FilterByType(override val type: FilterType) : ActiveFilter(type)
