/*
 * Defines the complaint reasons a user can pick. Each reason carries a tracking string, a string
 * resource for its name, and an order value from 0 to 4 that follows declaration order.
 */
package com.yandex.dalveto.androidapp.task.execution.common.complaints

import com.yandex.dalveto.androidapp.R

enum class ComplaintReason(
    val trackingValue: String,
    val nameRes: Int,
    val order: Int
) {
    INCONVENIENT_INTERFACE("inconvenient_interface", R.string.complain_item_inconvenient_interface, 0),
    SPAM("spam", R.string.complain_item_spam, 1),
    PERSONAL("personal", R.string.complain_item_personal, 2),
    ILLEGAL("illegal", R.string.complain_item_illegal, 3),
    THIRDPARTY("thirdparty", R.string.complain_item_thirdparty, 4)
}
