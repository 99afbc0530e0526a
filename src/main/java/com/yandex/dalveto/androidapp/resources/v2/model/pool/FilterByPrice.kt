/*
 * Filter carrying a minimum price, always typed FilterType.MINIMUM_PRICE.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.tasks.common.FilterType

data class FilterByPrice(val minimumPrice:Double) : ActiveFilter(FilterType.MINIMUM_PRICE)
