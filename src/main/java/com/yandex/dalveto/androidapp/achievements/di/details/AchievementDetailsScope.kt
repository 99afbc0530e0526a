/*
 * A javax.inject scope, kept at runtime, for achievement details objects.
 */
package com.yandex.dalveto.androidapp.achievements.di.details

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AchievementDetailsScope
