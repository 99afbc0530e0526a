/*
 * When a view starts, the app version upgrade runs first. Then the checker decides which update
 * dialog to show, the dialog is shown on the main thread, and the notified max version is recorded
 * through the repository. A max-version dialog becomes DoNothing if the same version was already
 * shown in the current boot within the last day. The version is written only after the dialog
 * step, so that decision uses the previously stored record. onViewStarted adds each chain to one
 * CompositeDisposable and onViewStopped clears it, so starts and stops should be paired.
 */
package com.yandex.dalveto.androidapp.versions.impl

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionManager
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.CheckResultAction
import com.yandex.dalveto.androidapp.versions.CheckResultData
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer
import com.yandex.dalveto.androidapp.versions.view.NewVersionView

import reporting.ErrorReporter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

class SupportedVersionNotifyerImpl(
        private val supportedVersionChecker: SupportedVersionChecker,
        private val appVersionRepository: AppVersionRepository,
        private val appVersionManager: AppVersionManager,
        private val dateTimeProvider: DateTimeProvider
) : SupportedVersionNotifyer {

    /**
     * Holds the chains started in onViewStarted. clear disposes them so no dialog reaches a
     * stopped view, and the container stays usable for the next start.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * The suppression decision is made before the switch to the main thread. The write that
     * follows the dialog happens only for a max-version dialog that survived suppression.
     */
    private fun processVersionUpdateDialog(view: NewVersionView): Completable =
            supportedVersionChecker.checkVersion()
                    .flatMap(::muteFrequentMaxVersionNotification)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { showDialogIfNeed(it, view) }
                    .flatMapCompletable(::updateLastMaxVersionNotification)

    private fun showDialogIfNeed(data: CheckResultData, view: NewVersionView) {
        when (val action = data.checkResultAction) {
            is CheckResultAction.ShowMaxVersionDialog -> view.showMaxVersionDialog(action.action)
            is CheckResultAction.ShowMinVersionDialog -> view.showMinVersionDialog(action.action)
            CheckResultAction.ShowUpdateAndroidOsStrictDialog -> view.showUpdateOsStrictDialog()
            // A soft OS update result shows nothing here.
            CheckResultAction.ShowUpdateAndroidOsSoftDialog -> {
            }
            CheckResultAction.DoNothing -> {
                // nop
            }
        }
    }

    private fun muteFrequentMaxVersionNotification(res: CheckResultData): Single<CheckResultData> {
        // Only max-version results are checked against the stored notification; other results pass
        // through unchanged. copy keeps the other fields and replaces just the action.
        return if (res.checkResultAction is CheckResultAction.ShowMaxVersionDialog) {
            resolveMaxVersionAction(res.maxAvailableVersion, res.checkResultAction)
                    .map { checkResultAction -> res.copy(checkResultAction = checkResultAction) }
        } else Single.just(res)
    }

    private fun updateLastMaxVersionNotification(checkResultData: CheckResultData): Completable =
            if (checkResultData.checkResultAction is CheckResultAction.ShowMaxVersionDialog) {
                // ignoreElement drops the value the repository emits, keeping only completion or
                // error.
                appVersionRepository.updateLastNotifyVersion(checkResultData.maxAvailableVersion).ignoreElement()
            } else {
                Completable.complete()
            }

    private fun resolveMaxVersionAction(maxAvailableVersion: String,
                                        maxDialogAction: CheckResultAction.ShowMaxVersionDialog): Single<CheckResultAction> {
        // Both stored values are read together. If either read fails, the chain fails and the
        // error goes to ErrorReporter.
        return Single.zip(
                appVersionRepository.getLastNotifiedVersion(),
                appVersionRepository.getLastNotifyTsSinceBoot(),
                BiFunction { t: String, u: Long -> resolveMaxVersionAction(maxAvailableVersion, t, u, maxDialogAction) }
        )
    }

    // The same version is shown again only after a reboot or once the notify period has passed.
    private fun resolveMaxVersionAction(
            maxAvailableVersion: String,
            lastNotifiedVersion: String,
            lastNotifyTsSinceBoot: Long,
            maxDialogAction: CheckResultAction.ShowMaxVersionDialog
    ): CheckResultAction {
        val nowSinceBoot = dateTimeProvider.millisSinceBoot()
        // Time since boot restarts near zero, so a stored timestamp larger than now means the
        // device rebooted after the last notification.
        val rebootHappened = nowSinceBoot < lastNotifyTsSinceBoot
        // Example: stored 1000 and now 86,401,001 gives 1000 < 1001, so the period has passed; at
        // now 86,401,000 it has not.
        val isPeriodPassed = lastNotifyTsSinceBoot < nowSinceBoot - NOTIFY_SAME_NEW_VERSION_PERIOD_MILLIS
        val isNewVersionAvailable = maxAvailableVersion != lastNotifiedVersion
        return if (rebootHappened || isPeriodPassed || isNewVersionAvailable) {
            maxDialogAction
        } else {
            CheckResultAction.DoNothing
        }
    }

    override fun onViewStarted(view: NewVersionView) {
        // The version check chain is subscribed only after the upgrade completes. Success is
        // ignored, and any error from either step is reported.
        appVersionManager.upgradeAppVersion()
                .andThen(processVersionUpdateDialog(view))
                .subscribeBy(onError = { ErrorReporter.report(it) })
                .addTo(subscriptions)
    }

    override fun onViewStopped() {
        subscriptions.clear()
    }

    companion object {
        /**
         * One day, which is 86,400,000 ms.
         */
        private val NOTIFY_SAME_NEW_VERSION_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1)
    }

}
