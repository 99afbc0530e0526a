/*
 * Declares a component that injects dependencies into OtherFragment; its Builder only builds and
 * is given no module.
 */
package com.yandex.dalveto.androidapp.support.di

import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment

interface OtherComponent {

    fun inject(fragment: OtherFragment)

    interface Builder {

        fun build(): OtherComponent

    }

}
