/*
 * Exposes a StatusViewPresenter, with a nested Builder whose build() yields the component.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di

import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenter

interface StatusViewComponent {

    fun getPresenter(): StatusViewPresenter

    interface Builder {

        fun build(): StatusViewComponent
    }
}
