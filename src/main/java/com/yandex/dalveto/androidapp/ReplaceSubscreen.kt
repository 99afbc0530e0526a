/*
 * Cicerone navigation command whose only content is a SubScreenContainer for a navigator to act
 * on.
 */
package com.yandex.dalveto.androidapp

import com.github.terrakok.cicerone.Command

class ReplaceSubscreen(
    val screen: SubScreenContainer
) : Command
