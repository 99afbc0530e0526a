/*
 * A Cicerone router with one added command that replaces the shown sub-screen container.
 */
package com.yandex.dalveto.androidapp

import com.github.terrakok.cicerone.Router

class CiceroneMainRouter : Router() {

    fun replaceSubScreen(subScreen: SubScreenContainer) {
        executeCommands(ReplaceSubscreen(subScreen))
    }

}
