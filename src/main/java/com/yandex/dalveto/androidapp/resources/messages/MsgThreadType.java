/*
 * Lists the thread types, each with a fixed number that is separate from its ordinal, and maps a
 * number back to its type.
 */
package com.yandex.dalveto.androidapp.resources.messages;

public enum MsgThreadType {
    UNKNOWN(0),
    MESSAGE(1),
    NOTIFICATION(2);

    private final int mDatabaseId;

    MsgThreadType(int mDatabaseId) {
        this.mDatabaseId = mDatabaseId;
    }

    /**
     * A number that matches no constant, such as 7, falls back to UNKNOWN instead of throwing.
     */
    public static MsgThreadType byDatabaseId(int id) {
        for (MsgThreadType t : values()) {
            if (t.getDatabaseId() == id) {
                return t;
            }
        }
        return UNKNOWN;
    }

    public int getDatabaseId() {
        return mDatabaseId;
    }
}
