/*
 * Declares a component that injects dependencies into SupportFragment. Its Builder takes a
 * SupportModule through module(), which returns the builder so the call can be chained before
 * build().
 */
package com.yandex.dalveto.androidapp.support.di

import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment

interface SupportComponent {

    fun inject(fragment: SupportFragment)

    interface Builder {

        fun module(module: SupportModule): Builder

        fun build(): SupportComponent

    }

}
