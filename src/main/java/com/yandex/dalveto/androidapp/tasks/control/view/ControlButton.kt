package com.yandex.dalveto.androidapp.tasks.control.view

/**
 * A button of a task's controls; each kind of controls binds its buttons with its own data.
 */
interface ControlButton
