/*
 * Thread kinds with fixed database ids, looked up by id with UNKNOWN as the fallback.
 */
package com.yandex.dalveto.androidapp.messages.entity;

public enum MsgThreadType {
    UNKNOWN(0),
    MESSAGE(1),
    NOTIFICATION(2);

    private final int mDatabaseId;

    MsgThreadType(int databaseId) {
        mDatabaseId = databaseId;
    }

    /**
     * Linear scan; an id with no match, such as 7, returns UNKNOWN, as does 0 itself.
     */
    public static MsgThreadType byDatabaseId(int id) {
        MsgThreadType res = UNKNOWN;
        for (MsgThreadType type : MsgThreadType.values()) {
            if (type.getDatabaseId() == id) {
                res = type;
                break;
            }
        }
        return res;
    }

    public int getDatabaseId() {
        return mDatabaseId;
    }
}
