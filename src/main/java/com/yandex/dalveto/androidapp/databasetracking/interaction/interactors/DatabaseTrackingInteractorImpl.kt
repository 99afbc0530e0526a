/*
 * Reports a snapshot of the worker database (file size plus pool, assignment and message counts)
 * to ErrorReporter at most once per tracking period. execute runs trackWorkerDatabaseState, which
 * reads the last saved timestamp, gathers the figures only when the period has passed, turns them
 * into string attributes and saves a new timestamp after reporting. The history repository is the
 * only state shared between runs.
 */
package com.yandex.dalveto.androidapp.databasetracking.interaction.interactors

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import filestore.LocalFileStore
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import rounding.roundValue
import io.reactivex.rxkotlin.Singles
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class DatabaseTrackingInteractorImpl(
    private val trackingHistoryRepository: TrackingHistoryRepository,
    private val taskSuitePoolRepository: TaskSuitePoolRepository,
    private val assignmentExecutionRepository: AssignmentExecutionRepository,
    private val messageThreadItemsRepository: MessageThreadItemsRepository,
    private val databaseNameResolver: DatabaseNameResolver,
    private val dateTimeProvider: DateTimeProvider,
    private val fileStore: LocalFileStore,
) : DatabaseTrackingInteractor {

    /**
     * Any error anywhere in the chain is replaced by the Completable from
     * DATABASE_TRACKING_TRACK_STATE.wrapCompletable().
     */
    override fun execute(): Completable {
        return trackWorkerDatabaseState()
            .onErrorResumeNext(SettingsOperation.DATABASE_TRACKING_TRACK_STATE.wrapCompletable())
    }

    private fun getAssignmentsCount(): Single<Long> {
        return assignmentExecutionRepository
            .getNumberOfAssignments(Schedulers.trampoline())
    }

    // A missing database file counts as zero bytes
    private fun getDatabaseSize(databaseName: String): Single<Long> {
        // getFileUri returning null makes the Maybe complete empty, and toSingle turns that into
        // 0; an exception from either call still fails the Single.
        return Maybe
            .fromCallable { fileStore.getFileUri(databaseName) }
            .map { fileStore.getFileInfo(it).getSize() }
            .toSingle(0L)
    }

    private fun getMessagesCount(): Single<Long> {
        return messageThreadItemsRepository
            .getNumberOfMessages(Schedulers.trampoline())
    }

    private fun getPoolsCount(): Single<Long> {
        return taskSuitePoolRepository
            .getNumberOfPools(Schedulers.trampoline())
    }

    private fun getWorkerDatabaseSize(): Single<Long> {
        // The name is resolved lazily, on subscription, so a failing resolver surfaces as an error
        // of this Single.
        return Single.fromCallable { databaseNameResolver.databaseName() }
            .flatMap(::getDatabaseSize)
    }

    private fun makeAttributes(state: WorkerDbState): Map<String, String> {
        // Entries whose string is "0" are dropped. If every figure is zero the map is empty, and
        // the filter in trackWorkerDatabaseState then skips the report.
        return mapOf(
            SIZE_KEY to state.sizeBytes.toMb().roundValue(SIZE_ROUNDER, SIZE_MULTIPLIER).toString(),
            USERS_KEY to state.usersCount.toString(),
            POOLS_KEY to state.poolsCount.roundValue(COUNT_ROUNDER, COUNT_MULTIPLIER).toString(),
            ASSIGNMENTS_KEY to state.assignmentsCount.roundValue(COUNT_ROUNDER, COUNT_MULTIPLIER).toString(),
            MESSAGES_KEY to state.messagesCount.roundValue(COUNT_ROUNDER, COUNT_MULTIPLIER).toString(),
        ).filter { it.value != ZERO_STRING }
    }

    private fun trackWorkerDatabaseState(): Completable {
        return Maybe
            .create { emitter: MaybeEmitter<Unit> ->
                val lastTrackingTimestamp = trackingHistoryRepository.latestDatabaseTrackingTimestamp()
                // A missing timestamp means tracking never ran, so it runs now. Both sides must
                // use the same unit as TRACKING_PERIOD, which is milliseconds.
                if (lastTrackingTimestamp == null || lastTrackingTimestamp <= dateTimeProvider.now() - TRACKING_PERIOD) {
                    emitter.onSuccess(Unit)
                } else {
                    emitter.onComplete()
                }
            }
            .subscribeOn(Schedulers.io())
            .flatMapSingleElement {
                // The count Singles use the trampoline scheduler, so they run one after another on
                // the io thread picked by subscribeOn above.
                Singles.zip(
                    getWorkerDatabaseSize(),
                    getPoolsCount(),
                    getAssignmentsCount(),
                    getMessagesCount(),
                    ::WorkerDbState,
                )
            }
            .map(::makeAttributes)
            .filter { it.isNotEmpty() }
            .doOnSuccess { attributes ->
                ErrorReporter.report(WORKER_EVENT_KEY, attributes)
                // The timestamp is saved only after a non-empty report. An all-zero or failed
                // snapshot leaves it unchanged, so the next execute tries again.
                trackingHistoryRepository.saveDatabaseTrackingTimestamp(dateTimeProvider.now())
            }
            .ignoreElement()
    }

    companion object {
        private const val WORKER_EVENT_KEY = "db_state"

        private const val SIZE_KEY = "size_mb"
        private const val USERS_KEY = "users_count"
        private const val POOLS_KEY = "pools_count"
        private const val ASSIGNMENTS_KEY = "assignments_count"
        private const val MESSAGES_KEY = "messages_count"

        private const val COUNT_ROUNDER = 10L
        private const val COUNT_MULTIPLIER = 10L

        private const val SIZE_ROUNDER = 1L
        private const val SIZE_MULTIPLIER = 1L

        private const val ZERO_STRING = "0"

        /**
         * Seven days is 604,800,000 ms.
         */
        private val TRACKING_PERIOD = TimeUnit.DAYS.toMillis(7)
    }
}

/**
 * Rounds up to whole mebibytes. For example, 1,500,000 bytes is about 1.43, which gives 2; 0 bytes
 * gives 0.
 */
private fun Long.toMb(): Long = ceil(this / 1024.0 / 1024.0).toLong()
