/*
 * Helpers that build WentToSettings or Canceled results tagged with the requester's own stepKey.
 */
@file:JvmName("RequiermentRequesterKt")

package com.yandex.dalveto.androidapp.settings.presentation.notifications

fun RequiermentRequester.wentToSettingsResult(): UserInteractionResult = UserInteractionResult.WentToSettings(stepKey)

fun RequiermentRequester.cancelResult(): UserInteractionResult = UserInteractionResult.Canceled(stepKey)
