/*
 * Maps message folders between enum constants, their string names and a fixed integer database id;
 * map and toNames convert whole lists in order and undo each other.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import java.util.ArrayList;
import java.util.List;

public enum MsgFolder {
    INBOX(1),
    OUTBOX(2);

    private final int mId;

    MsgFolder(int id) {
        mId = id;
    }

    /**
     * Each name must match a constant exactly: valueOf throws IllegalArgumentException on an
     * unknown name and NullPointerException on null, so one bad entry fails the whole list.
     */
    public static List<MsgFolder> map(List<String> names) {
        List<MsgFolder> res = new ArrayList<>(names.size());
        for (String name : names) {
            res.add(MsgFolder.valueOf(name));
        }
        return res;
    }

    public static ArrayList<String> toNames(List<MsgFolder> folders) {
        ArrayList<String> result = new ArrayList<>(folders.size());
        for (MsgFolder folder : folders) {
            result.add(folder.name());
        }
        return result;
    }

    public int getDatabeseId() {
        return mId;
    }


}
