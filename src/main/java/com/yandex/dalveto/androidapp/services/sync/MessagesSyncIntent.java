/*
 * Builds the local broadcast intents that report the end of a message sync. Every result intent
 * carries the ACTION_FINISHED action and a parcelable Result under the RESULT key. The Result
 * holds whether the sync was forced, whether data changed, whether it failed, and an error code,
 * and it writes and reads its fields in one fixed order.
 */
package com.yandex.dalveto.androidapp.services.sync;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class MessagesSyncIntent {

    public static final String ACTION_MESSAGES_UPDATED = "messages.updated";
    public static final String ACTION_FINISHED = "messages.sync.finished";
    public static final String RESULT = "result";

    private MessagesSyncIntent() { }

    public static Intent successResult(final boolean wasUpdated, final boolean wasForced) {
        // Result takes wasForced before wasUpdated, the reverse of this method's parameters. A
        // success has error false and an empty error code.
        return newIntent(new Result(wasForced, wasUpdated, false, ""));
    }

    public static Intent failResult(final String errorCode, final boolean wasForced) {
        // A failure always reports updated as false.
        return newIntent(new Result(wasForced, false, true, errorCode));
    }

    private static Intent newIntent(final Result result) {
        final Intent intent = new Intent(ACTION_FINISHED);
        intent.putExtra(RESULT, result);
        return intent;
    }

    public static class Result implements Parcelable {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        private final boolean wasForced;
        private final boolean updated;
        private final boolean error;
        private final String errorCode;

        private Result(final Parcel in) {
            // Reads must match writeToParcel's order: forced, updated, error, then the code. Each
            // flag arrives as an int where only 1 means true, so successResult(true, false) writes
            // 0, 1, 0, "" and reads back as not forced, updated, no error.
            this(in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readString());
        }

        private Result(final boolean wasForced, final boolean wasUpdated, final boolean error, final String errorCode) {
            this.wasForced = wasForced;
            this.updated = wasUpdated;
            this.error = error;
            this.errorCode = errorCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(wasForced ? 1 : 0);
            out.writeInt(updated ? 1 : 0);
            out.writeInt(error ? 1 : 0);
            out.writeString(errorCode);
        }

        public boolean wasForced() {
            return wasForced;
        }

        public boolean wasUpdated() {
            return updated;
        }

        public boolean wasError() {
            return error;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }
}
