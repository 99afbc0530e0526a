/*
 * Two lifespans used to decide how long shown dialogs count.
 */
package com.yandex.dalveto.androidapp.complains.domain

import java.time.Duration

interface RequesterComplaintsConfig {

    val recentGlobalDialogLifespan: Duration

    val recentForProjectDialogLifespan: Duration
}
