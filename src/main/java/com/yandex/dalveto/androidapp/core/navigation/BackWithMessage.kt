package com.yandex.dalveto.androidapp.core.navigation

import com.github.terrakok.cicerone.Command

/**
 * Go back, and tell the worker the message on the way.
 */
data class BackWithMessage(val message: String) : Command
