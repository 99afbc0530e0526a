package com.yandex.dalveto.androidapp.complains.domain.interactors

import wf.b_2
import wf.c0_2
import wf.t_2

interface RequesterComplaintsInteractor {
    fun complaintsTilesUpdates(): t_2<*>
    fun saveDialogShown(projectId: Long): b_2
    /**
     * Emits false while any dialog was shown within the global lifespan.
     */
    fun shouldShowComplaintDialogOnExit(projectId: Long): c0_2<Boolean>
}
