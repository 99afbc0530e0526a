package com.yandex.dalveto.androidapp.settings.presentation.notifications

/**
 * Names one step of a notification permission flow; each step's companion object is its key.
 */
interface StepKey
