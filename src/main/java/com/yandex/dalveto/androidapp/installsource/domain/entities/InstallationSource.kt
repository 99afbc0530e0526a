package com.yandex.dalveto.androidapp.installsource.domain.entities

/**
 * Wraps a stored installer package name, which may be null.
 */
data class InstallationSource(
    val previousInstallationSource: String?
)
