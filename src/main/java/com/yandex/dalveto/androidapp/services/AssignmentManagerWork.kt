/*
 * A WorkManager worker that submits pending assignments in the background and keeps the user
 * informed through notifications. When the work starts, it first subscribes to the interactor's
 * progress stream, which redraws notification 10000 and cancels it on completion or disposal, and
 * then it runs the submit. When the submit ends, the progress subscription is disposed, result
 * notification 10001 is posted if there is anything to report, and a sync is scheduled. Errors are
 * reported and swallowed, so the returned work result is success. The dependencies are lateinit,
 * so setupWithInjections must run before the work does.
 */
package com.yandex.dalveto.androidapp.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentsSubmitResult
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractor
import com.yandex.dalveto.androidapp.utils.CompareUtils
import com.yandex.dalveto.androidapp.utils.InternalLinks
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory
import com.yandex.dalveto.androidapp.utils.notifications.notifyIfPossible
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError as ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import errors.NonRetryableException
import intents.PendingIntentFactory.create as createPendingIntent
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import systemservices.SystemServices
import timber.log.Timber

class AssignmentManagerWork(context: Context, params: WorkerParameters) :
    WorkerScopeJob(context, params) {

    companion object {

        const val TAG = "AssignmentManagerWork"
    }

    /**
     * Holds only the progress subscription. Disposing it from the submit chain's doFinally
     * triggers the doOnDispose that removes the progress notification.
     */
    private val submitProgressSubsription = CompositeDisposable()
    /**
     * Set by injector.inject in setupWithInjections; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assignmentManager: AssignmentManager
    lateinit var interactor: PendingAssignmentsSubmitInteractor
    lateinit var workerManager: WorkerManager
    private lateinit var notificationManager: NotificationManager

    /**
     * Example: submitFailsCount 2 with containsNotSubmitedAssignments true opens ReservedTasks
     * with the failure text. Failures without unsent assignments also use the failure text but
     * open DoneTasks, and zero failures open DoneTasks with the success text.
     */
    private fun createResultNotification(
        notificationBuilder: NotificationCompat.Builder,
        submitResult: AssignmentsSubmitResult
    ): Notification {

        var destination: DalvetoDeeplinkDestination
        if (submitResult.submitFailsCount > 0) {
            destination = if (submitResult.containsNotSubmitedAssignments) {
                DalvetoDeeplinkDestination.ReservedTasks
            } else {
                DalvetoDeeplinkDestination.DoneTasks
            }
            notificationBuilder.setCategory("err")
                .setContentText(applicationContext.getString(R.string.tasks_submit_fail))
        } else {
            destination = DalvetoDeeplinkDestination.DoneTasks
            notificationBuilder.setCategory("msg")
                .setContentText(applicationContext.getString(R.string.tasks_submit_success))
        }
        val uriIntent = InternalLinks.createUriIntent(destination)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new result overwrite the extras of
        // the same pending intent instead of creating another.
        val resultPendingIntent =
            createPendingIntent(applicationContext, 0, uriIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Progress 0, 0, false clears the indeterminate bar set by the base builder, so the result
        // no longer looks like it is still running.
        return notificationBuilder
            .setProgress(0, 0, false)
            .setContentIntent(resultPendingIntent)
            .build()
    }

    /**
     * Shared base for the progress, foreground and result notifications: an indeterminate bar, the
     * in-progress text, and auto-cancel so that a tap dismisses it.
     */
    private fun initNotificationBuilder(): NotificationCompat.Builder {
        return NotificationBuilderFactory.getAssignmentBuilder(applicationContext)
            .setContentTitle(applicationContext.getString(R.string.app_name_full))
            .setContentText(applicationContext.getString(R.string.tasks_submit_in_progress))
            .setProgress(0, 0, true)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
    }

    /**
     * Runs the submit and turns every outcome into completion. Errors first go through the
     * ASSIGNMENT_MANAGER_WORK wrapper and are then handled in doOnError, and onErrorComplete makes
     * the chain finish normally so the worker does not fail. Callbacks run on the main thread.
     */
    private fun subscribeToAssignmentsSubmit(): Completable {
        return interactor.submitPendingAssignments()
            .onErrorResumeNext(ErrorHandler.ASSIGNMENT_MANAGER_WORK.wrapSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally fires after the downstream success or error callbacks, so the result
                // notification and sync scheduling happen before the progress notification is
                // cancelled here.
                submitProgressSubsription.dispose()
                WorkTracker.reportWorkCompleted(TAG)
            }
            .doOnSuccess { submitResult ->
                if (submitResult.isNotEmpty()) {
                    val notificationBuilder = initNotificationBuilder()
                    // 10001 is the id of the submit result notification
                    notificationManager.notifyIfPossible(
                        applicationContext,
                        id = 10001,
                        notification = createResultNotification(notificationBuilder, submitResult)
                    )
                }
                // The flag is true exactly when at least one assignment failed to submit.
                assignmentManager.scheduleSync(submitResult.submitFailsCount > 0)
            }
            .doOnError { ex ->
                val worker = workerManager.worker

                // A resync is skipped for a blocked or system-banned worker and for a
                // NonRetryableException. The error is reported in every case.
                if (!worker.isBlocked && !worker.hasSystemBan() && ex !is NonRetryableException) {
                    assignmentManager.scheduleSync(true)
                }
                ErrorReporter.report(ex)
            }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Mirrors submit progress into notification 10000, which is cancelled on either completion or
     * disposal. unsubscribeOn keeps that disposal on the main thread.
     */
    private fun subscribeToAssignmentsSubmitProgress(): Completable
    {
        // 10000 is the id of the submit progress notification
        return interactor.submitProgressUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({ progress ->
                Timber.d("submit progress: $progress")

                val notificationBuilder = initNotificationBuilder()
                // A progress within CompareUtils' delta of zero shows an indeterminate bar. Any
                // other value is treated as a fraction, so 0.37 becomes 37 of 100.
                val notification = if (CompareUtils.equalsWithDelta(progress, 0.0)) {
                    notificationBuilder.setProgress(0, 0, true)
                } else {
                    notificationBuilder.setProgress(100, (100 * progress).toInt(), false)
                }.build()
                notificationManager.notifyIfPossible(
                    applicationContext,
                    id = 10000,
                    notification = notification
                )
            })
            .doOnComplete({ notificationManager.cancel(10000) })
            .doOnDispose({ notificationManager.cancel(10000) })
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .ignoreElements()
    }

    /**
     * Shares id 10000 with the progress notification, so updates posted under that id replace this
     * one instead of adding a second notification.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        return Futures.immediateFuture(
            ForegroundInfo(
                10000,
                initNotificationBuilder().build()
            )
        )
    }

    /**
     * The progress stream is subscribed eagerly, before the returned Single is subscribed, so
     * progress shows for the whole submit. defer holds back reportWorkStarted and the submit until
     * subscription.
     */
    override fun getWorkSingleForSettedDependencies(): Single<Result> {
        subscribeToAssignmentsSubmitProgress()
            .subscribe()
            .addTo(submitProgressSubsription)

        return Completable.defer {
            WorkTracker.reportWorkStarted(TAG)
            subscribeToAssignmentsSubmit()
        }.toSingleDefault(Result.success())
    }

    /**
     * Injects the lateinit fields, then resolves NotificationManager. If the lookup returns null,
     * checkNotNull throws IllegalStateException with the message below.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
        notificationManager = checkNotNull(
            SystemServices.get(applicationContext, NotificationManager::class.java)
        ) {
            "Class '${NotificationManager::class.simpleName}' is not a system service"
        }
    }
}
