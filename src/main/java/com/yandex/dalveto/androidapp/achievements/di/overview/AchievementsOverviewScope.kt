/*
 * A javax.inject scope, kept at runtime, for achievements overview objects.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AchievementsOverviewScope
