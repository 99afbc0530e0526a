package com.yandex.dalveto.androidapp.di.application

import javax.inject.Qualifier

/**
 * Marks the dependencies that the application component hands to the parts it hosts, by their
 * class.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationDependencies
