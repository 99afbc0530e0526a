package com.yandex.dalveto.androidapp.profile.presentation.registration

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Navigation command that puts a fragment screen on top of the local stack.
 */
class Atop(val screen: Screen) : Command
