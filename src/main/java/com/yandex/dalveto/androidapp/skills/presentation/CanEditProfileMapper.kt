/*
 * Reports whether the worker's profile may be edited, read straight from the worker's editable
 * flag.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.Worker

internal object CanEditProfileMapper : (Worker) -> Boolean {

    override fun invoke(worker: Worker): Boolean =
        worker.isEditable

}
