/*
 * Compares the installer saved on an earlier run with the current one. When they differ, or
 * nothing was saved, it reports an event with both values and then stores the current one. The
 * saved and live values come from two Rx sources that are zipped into a choice of Completable,
 * which is then flattened and subscribed inside the call. No scheduler is set, so all of this runs
 * on the calling thread.
 */
package com.yandex.dalveto.androidapp.installsource.domain.intaractors

import io.reactivex.functions.BiFunction

import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProvider
import com.yandex.dalveto.androidapp.installsource.domain.entities.InstallationSource
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository

import reporting.ErrorReporter

import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe

class InstallerSourceInteractorImpl(
    private val installerInfoProvider: InstallerInfoProvider,
    private val repository: InstallationSourceInfoRepository
) : InstallerSourceInteractor {

    /**
     * A null installer name makes this Maybe complete empty instead of emitting.
     */
    private fun installerPackageName(): Maybe<String> =
        Maybe.fromCallable { installerInfoProvider.getInstallerPackageName() }

    private fun trackInstallationSource(prevInstallationSource: InstallationSource?, currSource: String?) {
        // If nothing was saved, the prev entry is null and filterValues drops it, while a null
        // name inside a saved entity becomes "error". Example: on the first run with installer X,
        // only currInstallerPackage=X is sent.
        val data = mapOf(
            PREV_INSTALLER_PACKAGE_EVENT_FIELD to prevInstallationSource?.let { toTrackingValue(it.previousInstallationSource) },
            CURRENT_INSTALLER_PACKAGE_EVENT_FIELD to toTrackingValue(currSource),
        ).filterValues { it != null }
        ErrorReporter.report(EVENT_NAME, data)
    }

    override fun getInstallerPackageName(): String? = installerInfoProvider.getInstallerPackageName()

    override fun requestTrackInstallationSource() {
        // toSingle(None) turns an empty Maybe into None, so zip always gets two values and never
        // fails for a missing source or a null installer.
        Single.zip(
            repository.getInstallationSourceInfo().map { it.toOptional() }.toSingle(None),
            installerPackageName().map { it.toOptional() }.toSingle(None),
            BiFunction<Optional<InstallationSource>, Optional<String>, Completable> { prevSource, currSource ->
                val prevInstallationSource = prevSource.toNullable()
                val currSourceValue = currSource.toNullable()
                // Track and store only when the installer differs from the saved one
                if (prevInstallationSource != null && currSourceValue == prevInstallationSource.previousInstallationSource) {
                    // Example: saved X and current X, or saved null and current null, ends here
                    // with no report or save.
                    return@BiFunction Completable.complete()
                } else {
                    // The report runs before the save, so if the report throws, the save is
                    // skipped.
                    return@BiFunction Completable
                        .fromAction {
                            trackInstallationSource(prevInstallationSource, currSourceValue)
                        }
                        .andThen(
                            repository.saveInstallationSourceInfo(
                                InstallationSource(currSourceValue)
                            )
                        )
                }
            }
        ).flatMapCompletable {
            // Flattens the chosen Completable so that subscribing runs the report and save, or
            // nothing.
            it
        }.subscribe()
    }

    /**
     * Event name and payload keys passed to ErrorReporter.
     */
    private companion object {
        const val EVENT_NAME = "app_installation_source"
        const val PREV_INSTALLER_PACKAGE_EVENT_FIELD = "prevInstallerPackage"
        const val CURRENT_INSTALLER_PACKAGE_EVENT_FIELD = "currInstallerPackage"
    }
}

/**
 * Turns a null installer name into the literal "error" for the event payload.
 */
private fun toTrackingValue(value: String?) = value ?: "error"
