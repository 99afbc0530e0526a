/*
 * Fixed lifespans: one day globally and 14 days per project.
 */
package com.yandex.dalveto.androidapp.complains.domain

import java.time.Duration

class RequesterComplaintsConfigImpl : RequesterComplaintsConfig {

    override val recentGlobalDialogLifespan: Duration = Duration.ofDays(1)

    override val recentForProjectDialogLifespan: Duration = durationOfWeeks(2)
}
