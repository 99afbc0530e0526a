/*
 * Checks that RejectTaskSuggestionUseCase turns a rejected regular suggestion into one plain work
 * request. The test supplies a WorkRequestsProcessor that records only enqueue calls and ignores
 * every other call. It then reads back the one request's worker class, its network constraint and
 * its input data. Robolectric runs with the plain Application class, so the app's own application
 * class is not used.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.android.RejectTaskSuggestionWorker;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RejectTaskSuggestionUseCaseTest {

    /**
     * Collects what enqueue receives. JUnit makes a new test object for each method, so the list
     * starts empty.
     */
    private final List<WorkRequest> enqueued = new ArrayList<>();

    /**
     * Only enqueue records anything. If the use case used a unique or chained enqueue instead, the
     * list would stay empty and the size check would fail.
     */
    private final WorkRequestsProcessor processor = new WorkRequestsProcessor() {
        @Override
        public void cancelAllWork() {
        }

        @Override
        public void cancelUniqueWork(String tag) {
        }

        @Override
        public void enqueue(WorkRequest workRequest) {
            enqueued.add(workRequest);
        }

        @Override
        public void enqueueUnique(String tag, ExistingWorkPolicy policy, OneTimeWorkRequest oneTimeWorkRequest) {
        }

        @Override
        public void enqueueUniqueChain(String tag, ExistingWorkPolicy policy, OneTimeWorkRequest workRequest, OneTimeWorkRequest... workRequests) {
        }

        @Override
        public void enqueueUnique(String tag, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest periodicWorkRequest) {
        }
    };

    @Test
    public void aRejectedSuggestionIsHandedToTheWorkerThatReportsItOnceOnline() {
        // These values are compared with what fromDataOrThrow rebuilds from the request's input
        // Data.
        RegularTaskSuggestion suggestion = new RegularTaskSuggestion(12, 345, RegularTaskSuggestion.Reason.POOL_TO_POOL);

        new RejectTaskSuggestionUseCase(processor).execute(suggestion);

        assertEquals(1, enqueued.size());
        WorkRequest request = enqueued.get(0);
        assertEquals(RejectTaskSuggestionWorker.class.getName(), request.getWorkSpec().workerClassName);
        // CONNECTED makes WorkManager hold the request until the device has a network connection,
        // which is how the report waits until the device is online.
        assertEquals(NetworkType.CONNECTED, request.getWorkSpec().constraints.getRequiredNetworkType());
        // The equality relies on the suggestion's equals, so every field must survive the round
        // trip through the request's input Data.
        assertEquals(suggestion, RegularTaskSuggestion.Companion.fromDataOrThrow(request.getWorkSpec().input));
    }
}
