/*
 * Builds WorkManager requests for a worker class and hands them to the WorkManager singleton as
 * one-off work, unique one-off work or unique periodic work. Callers start from workRequest, chain
 * input-data, constraint, delay, tag and expedited setters on the returned Builder, and finish
 * with enqueue, enqueueUnique, forceEnqueueUnique or schedule. Every enqueue or cancel path ends
 * in delegate, which fetches the WorkManager instance at call time and runs the given action on
 * the caller's thread.
 */
package com.yandex.dalveto.androidapp.utils.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BackgroundWorkRequest {

    private BackgroundWorkRequest() {
    }

    public static void cancelUniqueWork(String workName) {
        delegate(workManager -> workManager.cancelUniqueWork(workName));
    }

    /**
     * Looks up WorkManager on every call rather than caching it, so each enqueue or cancel uses
     * whatever instance getInstance returns at that moment.
     */
    private static void delegate(Consumer<WorkManager> consumer) {
        WorkManager workManager = WorkManager.getInstance();
        consumer.consume(workManager);
    }

    static void enqueueRequest(WorkRequest workRequest) {
        enqueue(workRequest);
    }

    private static void enqueue(WorkRequest workRequest) {
        delegate(workManager -> workManager.enqueue(workRequest));
    }

    public static void enqueueUnique(String workName, ExistingWorkPolicy workPolicy, OneTimeWorkRequest workRequest) {
        // The chain from beginUniqueWork does nothing until enqueue is called on it; under KEEP an
        // unfinished chain with this name is left alone, under REPLACE it is cancelled in favour
        // of the new request.
        delegate(workManager -> workManager.beginUniqueWork(workName, workPolicy, workRequest).enqueue());
    }

    /**
     * Resolves to the private overload below, not the public one-time enqueueUnique, because the
     * policy argument is an ExistingPeriodicWorkPolicy.
     */
    static void enqueuePeriodicUnique(String workName, ExistingPeriodicWorkPolicy workPolicy, PeriodicWorkRequest workRequest) {
        enqueueUnique(workName, workPolicy, workRequest);
    }

    public static <T extends ListenableWorker> Builder<T> workRequest(Class<T> workClass) {
        return new Builder<>(workClass);
    }

    private static void enqueueUnique(String workName, ExistingPeriodicWorkPolicy workPolicy, PeriodicWorkRequest workRequest) {
        delegate(workManager -> workManager.enqueueUniquePeriodicWork(workName, workPolicy, workRequest));
    }

    public static class Builder<T extends ListenableWorker> {

        private final Class<T> workClass;
        /**
         * Input data and constraints accumulate in library builders and are only built when a
         * request is built, so each build call snapshots everything set so far, and later setters
         * still change later builds.
         */
        private final Data.Builder data = new Data.Builder();
        private final Constraints.Builder constraints = new Constraints.Builder();
        /**
         * Initial delay in milliseconds; stays 0, meaning no delay, unless withDelay is called.
         */
        private long delay;
        private String tag;
        /**
         * Null means the one-time request is not expedited; periodic requests read neither this
         * field nor delay.
         */
        private OutOfQuotaPolicy expeditedPolicy;

        private Builder(Class<T> workClass) {
            this.workClass = workClass;
        }

        public OneTimeWorkRequest buildOneTimeWork() {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workClass)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints.build())
                    .setInputData(data.build());
            if (expeditedPolicy != null) {
                builder.setExpedited(expeditedPolicy);
            }
            if (tag != null) {
                builder.addTag(tag);
            }
            return builder.build();
        }

        /**
         * Converts the interval to milliseconds first, so schedule(name, 15, TimeUnit.MINUTES)
         * produces a request with a 900000 ms interval.
         */
        public PeriodicWorkRequest buildPeriodicWork(long repeatInterval, TimeUnit timeUnit) {
            return buildPeriodicWork(timeUnit.toMillis(repeatInterval));
        }

        public void enqueue() {
            enqueueRequest(buildOneTimeWork());
        }

        public void enqueueUnique(String workName) {
            // KEEP: if unfinished work with this name exists, this request is dropped and the
            // existing one keeps running.
            BackgroundWorkRequest.enqueueUnique(workName, ExistingWorkPolicy.KEEP, buildOneTimeWork());
        }

        public void forceEnqueueUnique(String workName) {
            // REPLACE: existing unfinished work with this name is cancelled and this request takes
            // its place.
            BackgroundWorkRequest.enqueueUnique(workName, ExistingWorkPolicy.REPLACE, buildOneTimeWork());
        }

        public Builder<T> putAll(Map<String, Object> values) {
            data.putAll(values);
            return this;
        }

        public Builder<T> putBoolean(String key, boolean value) {
            data.putBoolean(key, value);
            return this;
        }

        public Builder<T> putDouble(String key, double value) {
            data.putDouble(key, value);
            return this;
        }

        public Builder<T> putFloat(String key, float value) {
            data.putFloat(key, value);
            return this;
        }

        public Builder<T> putInt(String key, int value) {
            data.putInt(key, value);
            return this;
        }

        public Builder<T> putLong(String key, long value) {
            data.putLong(key, value);
            return this;
        }

        public Builder<T> putString(String key, String value) {
            data.putString(key, value);
            return this;
        }

        public void schedule(String workName, long repeatInterval, TimeUnit timeUnit) {
            // Uses KEEP, so calling this again for an existing workName does not reset the period
            // of the schedule already registered under it.
            enqueuePeriodicUnique(workName, ExistingPeriodicWorkPolicy.KEEP, buildPeriodicWork(repeatInterval, timeUnit));
        }

        public Builder<T> whenCharging() {
            constraints.setRequiresCharging(true);
            return this;
        }

        public Builder<T> whenIdle() {
            constraints.setRequiresDeviceIdle(true);
            return this;
        }

        public Builder<T> withBatteryNotLow() {
            constraints.setRequiresBatteryNotLow(true);
            return this;
        }

        public Builder<T> withDelay(long delay, TimeUnit timeUnit) {
            // Stored in milliseconds, for example withDelay(2, TimeUnit.SECONDS) keeps 2000.
            this.delay = timeUnit.toMillis(delay);
            return this;
        }

        public Builder<T> withNetwork() {
            // Shares the network-type setting with withUnmeteredNetwork, so whichever of the two
            // is called last wins.
            constraints.setRequiredNetworkType(NetworkType.CONNECTED);
            return this;
        }

        public Builder<T> withStorageNotLow() {
            constraints.setRequiresStorageNotLow(true);
            return this;
        }

        public Builder<T> withUnmeteredNetwork() {
            constraints.setRequiredNetworkType(NetworkType.UNMETERED);
            return this;
        }

        private PeriodicWorkRequest buildPeriodicWork(long repeatIntervalMillis) {
            // Unlike buildOneTimeWork, no initial delay or expedited policy is applied here; only
            // constraints, input data and the tag.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workClass, repeatIntervalMillis, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints.build())
                    .setInputData(data.build());
            if (tag != null) {
                builder.addTag(tag);
            }
            return builder.build();
        }

        public Builder<T> setExpedited(OutOfQuotaPolicy policy) {
            this.expeditedPolicy = policy;
            return this;
        }

        public Builder<T> withTag(String tag) {
            // Only one tag is kept; a later call overwrites it, and null means no tag is added.
            this.tag = tag;
            return this;
        }
    }
}
