/*
 * Keeps a single ComplexWalletComponent in a ViewModel so that it outlives configuration changes.
 * init builds the component on its first call and returns the cached one after that.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di

import androidx.lifecycle.ViewModel
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

class ComplexWalletComponentHolder : ViewModel() {
    var component: ComplexWalletComponent? = null
        private set

    /**
     * Once a component exists, later calls ignore both arguments, so a different module passed
     * after the first build has no effect.
     */
    fun init(workerComponent: WorkerComponent, modue: ComplexWalletModue): ComplexWalletComponent {
        var component = this.component
        if (component == null) {
            component = workerComponent.createComplexWalletComponentBuilder()
                .module(modue)
                .build()
            this.component = component
        }
        return component
    }

    override fun onCleared() {
        component = null
    }
}
