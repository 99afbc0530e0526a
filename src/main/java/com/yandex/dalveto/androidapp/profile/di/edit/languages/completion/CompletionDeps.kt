/*
 * Requires the completion screen's host to supply app dependencies, a Router and an
 * UpdateWorkerInteractor.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import dependencies.AppDependencies

interface CompletionDeps : AppDependencies {
    val router: Router
    val updateWorkerInteractor: UpdateWorkerInteractor
}
