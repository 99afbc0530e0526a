/*
 * Null-safe isEmpty: returns true when the receiver is null.
 */
@file:JvmName("LocalizedStringKt")

package com.yandex.dalveto.androidapp.localization.domain.entities

fun LocalizedString?.isNullOrEmpty(): Boolean = this == null || this.isEmpty
