/*
 * Singleton one-argument function, with arity 1 given to Lambda, that wraps each Worker it
 * receives in a new SettingsAction.SideEffect.WorkerUpdate.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.resources.Worker

import kotlin.jvm.internal.Lambda

private object WorkerUpdatesMapper : Lambda<SettingsAction.SideEffect>(1), (Worker) -> SettingsAction.SideEffect {
  override fun invoke(p1: Worker): SettingsAction.SideEffect = SettingsAction.SideEffect.WorkerUpdate(p1)
}
