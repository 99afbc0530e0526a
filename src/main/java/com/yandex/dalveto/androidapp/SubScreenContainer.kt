/*
 * Declares a single method through which a host is offered a Fragment as a subscreen and answers
 * with a Boolean.
 */
package com.yandex.dalveto.androidapp

import androidx.fragment.app.Fragment

interface SubScreenContainer {
    fun tryReplaceSubscreen(fragment: Fragment): Boolean
}
