package com.yandex.dalveto.androidapp.notifications.geo.di

import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Key of a geo notification step in the map of steps, the step's own class.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
internal annotation class StepKey(val key: KClass<out Step>)
