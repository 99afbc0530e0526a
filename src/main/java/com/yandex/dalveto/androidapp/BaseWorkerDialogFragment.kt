package com.yandex.dalveto.androidapp

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.Consumer

/**
 * Base of the dialogs shown to a signed-in worker. Without a worker component the dialog's
 * activity opens the login screen and finishes, as BaseWorkerFragment does.
 */
abstract class BaseWorkerDialogFragment : DialogFragment() {

    /**
     * Called from onCreate with the worker component, before the dialog is created.
     */
    protected open fun setupWithInjections(workerComponent: WorkerComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies { setupWithInjections(it) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs injectFu with the worker component; false when there is none.
     */
    protected fun setupDependencies(injectFu: Consumer<WorkerComponent>): Boolean =
        BaseWorkerFragment.setupDependencies(this, injectFu)
}
