/*
 * Holds the latest Configuration, seeded from the constructor, and turns every accepted value into
 * a bare Unit signal.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import android.content.res.Configuration

import io.reactivex.Observable

import io.reactivex.subjects.BehaviorSubject

class ConfigurationStream(config: Configuration) {

    private val configurationSubject: BehaviorSubject<Configuration> = BehaviorSubject.createDefault(config)

    fun accept(config: Configuration) {
        configurationSubject.onNext(config)
    }

    fun notifications(): Observable<Unit> {
        // New subscribers get a signal at once, and every accept signals again, even with an
        // identical configuration.
        return configurationSubject.map { }
    }
}
