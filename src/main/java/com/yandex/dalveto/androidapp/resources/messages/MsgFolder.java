/*
 * Lists the message folders, each with a fixed number, and converts between lists of folders and
 * lists of their names.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import java.util.ArrayList;
import java.util.List;

public enum MsgFolder {
    INBOX(1),
    OUTBOX(2),;


    private final int mId;

    MsgFolder(int id) {
        mId = id;
    }

    public static List<MsgFolder> map(List<String> keys) {
        List<MsgFolder> res = new ArrayList<>(keys.size());
        for (String key : keys) {
            // valueOf throws IllegalArgumentException for any name that is not a constant, so a
            // single unknown key makes the whole call fail.
            res.add(MsgFolder.valueOf(key));
        }
        return res;
    }

    public static ArrayList<String> toNames(List<MsgFolder> folders) {
        ArrayList<String> res = new ArrayList<>(folders.size());
        for (MsgFolder folder : folders) {
            res.add(folder.name());
        }
        return res;
    }

    /**
     * Returns the number given to the constant, 1 for INBOX and 2 for OUTBOX. This number is set
     * explicitly and does not come from ordinal().
     */
    public int getDatabeseId() {
        return mId;
    }
}
