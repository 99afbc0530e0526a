/*
 * Walks a queue of assignment ids kept in AssignmentsToUpdateTable and asks the server for fresh
 * lightweight data, ten ids per request. It merges the answers into the matching rows of
 * AssignmentExecutionTable. actualizeOldAssignmentsIfNeed pages through the queue, and
 * updateAssignments handles one page while blocking on the network call. Each merged row is
 * removed from the queue in the same transaction that writes it. Failures are sent to
 * ErrorReporter and never thrown to the caller, and ids that fail stay queued.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import reporting.ErrorReporter;

import timber.log.Timber;

/**
 * Re-fetches assignments queued in {@link AssignmentsToUpdateTable} from the server in batches
 * and updates their local records.
 */
@WorkerScope
public class OldAssignmentsActualizerImpl implements OldAssignmentsActualizer {

    private static final String TAG = "Actualizer";

    /**
     * Page size used both for the queue read and for the single server request made per page.
     */
    private static final int UPDATE_BATCH_SIZE = 10;

    /**
     * Held around the paging loop, so two callers sharing this instance do not page through the
     * queue at the same time.
     */
    private final Object monitor = new Object();

    private final AssignmentsToUpdateTable assignmentsToUpdateTable;

    private final AssignmentExecutionTable assignmentExecutionTable;

    private final AssignmentLightweightAPIRequests assignmentLightweightAPIRequests;

    private final DbTransactions dbTransactions;

    public OldAssignmentsActualizerImpl(AssignmentsToUpdateTable assignmentsToUpdateTable,
                                        AssignmentExecutionTable assignmentExecutionTable,
                                        AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
                                        DbTransactions dbTransactions) {
        this.assignmentsToUpdateTable = assignmentsToUpdateTable;
        this.assignmentExecutionTable = assignmentExecutionTable;
        this.assignmentLightweightAPIRequests = assignmentLightweightAPIRequests;
        this.dbTransactions = dbTransactions;
    }

    /**
     * Blocks the calling thread for up to five minutes. On an error or a timeout the stream
     * resumes through BusinessLayerError.ACTUALIZE_OLD_ASSIGNMENTS.wrapSingle(). Any error still
     * left is thrown by blockingGet and ends the whole run in actualizeOldAssignmentsIfNeed.
     */
    private List<AssignmentLightweight> loadAssignmentsFromServer(List<String> ids) {
        return assignmentLightweightAPIRequests.fetchByIdsRx(ids)
                .timeout(5, TimeUnit.MINUTES)
                .onErrorResumeNext(BusinessLayerError.ACTUALIZE_OLD_ASSIGNMENTS.wrapSingle())
                .blockingGet();
    }

    private List<String> loadNextAssignmentsToUpdate(int offset, int limit) {
        return assignmentsToUpdateTable.load(offset, limit);
    }

    /**
     * Returns how many ids were merged and dequeued. Ids the server did not return, or that have
     * no local row, are neither counted nor removed, so they stay in the queue.
     */
    private int updateAssignments(List<String> fetchIds) {
        Timber.tag(TAG).d("fetching from server to update: %s", fetchIds);
        int counter = 0;
        for (AssignmentLightweight info : loadAssignmentsFromServer(fetchIds)) {
            AssignmentExecution oldValue = assignmentExecutionTable.getById(info.getId());
            // There is no local row to merge into, so this id is skipped and stays queued.
            if (oldValue == null) {
                continue;
            }
            try {
                // The update and the dequeue share one transaction, so a row never leaves the
                // queue without its new data being written, and new data is never written while
                // the row stays queued.
                dbTransactions.inTransactionWithoutResult(db -> {
                    Long actualExpiredLocalTs = info.getExpiredTs();
                    Long actualSubmitLocalTs = info.getSubmittedTs();
                    // Server timestamps win when present, and otherwise the local ones are kept.
                    // For example, a server expiredTs of null with a local expiration of 1000
                    // keeps 1000.
                    long localExpirationSure = actualExpiredLocalTs != null ? actualExpiredLocalTs : oldValue.getLocalExpirationTime();
                    Long localSubmitSure = actualSubmitLocalTs != null ? actualSubmitLocalTs : oldValue.getLocalSubmittedTime();
                    String assignmentId = oldValue.getId();
                    // Status and comment come from the local row. The reward and the six raw
                    // server timestamps come from the response, even when those timestamps are
                    // null.
                    AssignmentExecutionTable.update(
                            db,
                            new AssignmentLightInfo(
                                    assignmentId,
                                    oldValue.getStatus(),
                                    oldValue.getComment(),
                                    info.getReward(),
                                    localExpirationSure,
                                    localSubmitSure,
                                    info.getCreatedTs(),
                                    info.getSubmittedTs(),
                                    info.getAcceptedTs(),
                                    info.getRejectedTs(),
                                    info.getSkippedTs(),
                                    info.getExpiredTs()
                            ),
                            false
                    );
                    AssignmentsToUpdateTable.delete(db, assignmentId);
                });
                counter++;
            } catch (Exception e) {
                ErrorReporter.report(
                        BusinessLayerError.ACTUALIZE_OLD_ASSIGNMENTS_SINGLE.wrap(e)
                );
            }
        }
        Timber.tag(TAG).d("update successfully finished: %s", fetchIds);
        return counter;
    }

    @Override
    public void actualizeOldAssignmentsIfNeed() {
        try {
            int offset = 0;
            int limit = UPDATE_BATCH_SIZE;
            List<String> fetchIds = loadNextAssignmentsToUpdate(offset, limit);
            int countTotal = 0;
            int countSuccess = 0;
            if (!fetchIds.isEmpty()) {
                // The first page is read outside the lock, so a run that finds an empty queue
                // returns at once without waiting.
                synchronized (monitor) {
                    // Stops when a read returns no ids. Every pass either deletes merged rows or
                    // raises the offset by the rows it could not merge.
                    while (!fetchIds.isEmpty()) {
                        countTotal += fetchIds.size();
                        int batchSuccess = updateAssignments(fetchIds);
                        countSuccess += batchSuccess;
                        // Merged rows are deleted from the queue, so only the failed ones stay
                        // ahead of the next page, and the offset skips past them. Example: with 10
                        // ids and 7 merged, the offset goes from 0 to 3, and the next read starts
                        // after the 3 ids left behind. This relies on load returning rows in the
                        // same order each time.
                        offset += fetchIds.size() - batchSuccess;
                        fetchIds = loadNextAssignmentsToUpdate(offset, limit);
                    }
                }
            }
            // Sends one summary report when any id read was not merged. For example, 12 read and
            // 10 merged gives 10/12. Locale.ENGLISH keeps the digits in that message the same on
            // every device.
            if (countTotal != countSuccess) {
                ErrorReporter.report(
                        new DalvetoAppException(
                                BusinessLayerError.ACTUALIZE_OLD_ASSIGNMENTS,
                                ErrorCategory.ACTUALIZE_OLD_ASSIGNMENTS,
                                new RuntimeException(
                                        String.format(
                                                Locale.ENGLISH,
                                                "Not all old assignments actualized, success/total: %d/%d",
                                                countSuccess,
                                                countTotal
                                        )
                                )
                        )
                );
            }
        } catch (Exception e) {
            // Any thrown failure ends the run early, such as a server error from blockingGet or a
            // failed table read. Pages already merged stay committed.
            ErrorReporter.report(
                    BusinessLayerError.ACTUALIZE_OLD_ASSIGNMENTS_BATCH.wrap(e)
            );
        }
    }
}
