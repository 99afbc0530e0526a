/*
 * Holds whether a fetch was triggered by the user, plus an optional LongRunningActionListener.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener

data class FetchRequest(
    val isTriggeredByUser: Boolean,
    val actionListener: LongRunningActionListener?
)
