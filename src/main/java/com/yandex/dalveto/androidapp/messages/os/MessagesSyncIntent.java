/*
 * Creates the local broadcast intents that report how a messages sync ended, with the outcome
 * packed into a Parcelable Result stored as an extra. failResult and successResult differ only in
 * the flags and error code they put into Result, and both go through newIntent, so both outcomes
 * use the ACTION_FINISHED action. A receiver reads the extra back under the RESULT key. The class
 * has only static members and a private constructor, so it is never instantiated.
 */
package com.yandex.dalveto.androidapp.messages.os;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MessagesSyncIntent {
    /**
     * Extra key under which newIntent stores the Result. Receivers must use this same key to read
     * it back.
     */
    public static final String RESULT = "result";
    public static final String ACTION_FINISHED = "messages.sync.finished";
    public static final String ACTION_MESSAGES_UPDATED = "messages.updated";

    /**
     * Error is set and updated is cleared, so a failed sync never reports updated data.
     */
    public static Intent failResult(String errorCode, boolean wasForced) {
        Result result = new Result(wasForced, false, true, errorCode);
        return newIntent(result);
    }

    /**
     * Error is false here, so receivers should check wasError() first and read the error code only
     * for failures.
     */
    public static Intent successResult(boolean updated, boolean wasForced) {
        Result result = new Result(wasForced, updated, false, "");
        return newIntent(result);
    }

    @NonNull
    private static Intent newIntent(Result result) {
        Intent intent = new Intent(ACTION_FINISHED);
        intent.putExtra(RESULT, result);
        return intent;
    }

    public static class Result implements Parcelable {
        private final boolean wasForced;
        private final boolean updated;
        private final boolean error;
        private final String errorCode;

        private Result(boolean wasForced, boolean updated, boolean error, String errorCode) {
            this.wasForced = wasForced;
            this.updated = updated;
            this.error = error;
            this.errorCode = errorCode;
        }

        /**
         * The fields are read in the same order writeToParcel writes them: wasForced, updated,
         * error, errorCode. Reordering either method scrambles the values. Booleans travel as
         * ints, and any value other than 1 reads back as false.
         */
        private Result(Parcel parcel) {
            this(
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readString()
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are written as 1 or 0 because the matching constructor compares each int
            // with 1.
            dest.writeInt(wasForced ? 1 : 0);
            dest.writeInt(updated ? 1 : 0);
            dest.writeInt(error ? 1 : 0);
            dest.writeString(errorCode);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public String getErrorCode() {
            return errorCode;
        }

        public boolean wasError() {
            return error;
        }

        public boolean wasForced() {
            return wasForced;
        }

        public boolean wasUpdated() {
            return updated;
        }
    }

    /**
     * Private, so the class serves only as a holder of constants and static factory methods.
     */
    private MessagesSyncIntent() {
    }
}
