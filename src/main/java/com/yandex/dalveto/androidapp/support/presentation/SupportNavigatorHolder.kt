/*
 * Wraps Cicerone's NavigatorHolder and delegates every interface call to it.
 */
package com.yandex.dalveto.androidapp.support.presentation

import com.github.terrakok.cicerone.NavigatorHolder

open class SupportNavigatorHolder(
    holder: NavigatorHolder
) : NavigatorHolder by holder
