package com.yandex.dalveto.androidapp.task.execution.v2

import android.content.res.Configuration

import wf.t_2

import xg.a_2

class ConfigurationStream(config: Configuration) {

    private val configurationSubject: a_2<Configuration> = a_2.f2(config)

    fun accept(config: Configuration) {
        configurationSubject.e(config)
    }

    fun notifications(): t_2<Unit> {
        // Each configuration becomes Unit, so subscribers learn only that one arrived.
        return configurationSubject.X0 { }
    }
}
