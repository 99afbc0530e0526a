/*
 * A javax.inject scope, kept at runtime, for achievement awards objects.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AchievementAwardsScope
