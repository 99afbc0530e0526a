/*
 * A single callback for requesting that the menu be rebuilt.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.menu

interface MenuInvalidator {

    fun invalidateMenu()

}
