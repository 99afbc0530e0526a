/*
 * Pairs a thread's id with its uid in a JSON-backed model, with helpers that read a JSON array of
 * such pairs and pull out just the uids.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import com.yandex.dalveto.androidapp.resources.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgThreadIds extends BaseModel {
    private static final String FIELD_UID = "uid";
    private static final String FIELD_ID = "id";

    public MsgThreadIds(JSONObject me) {
        super(me);
    }

    public static List<MsgThreadIds> fromArray(JSONArray threads) {
        List<MsgThreadIds> res = new ArrayList<>();
        // The null check sits in the loop condition, so a null array gives an empty mutable list
        // instead of an exception.
        for (int i = 0; threads != null && i < threads.length(); i++) {
            res.add(new MsgThreadIds(threads.optJSONObject(i)));
        }
        return res;
    }

    /**
     * Keeps the input order and returns one uid per entry, duplicates included.
     */
    public static List<String> toUids(List<MsgThreadIds> ids) {
        List<String> res = new ArrayList<>(ids.size());
        for (MsgThreadIds id : ids) {
            res.add(id.getUid());
        }
        return res;
    }

    public String getId() {
        return optString(FIELD_ID);
    }

    public String getUid() {
        return optString(FIELD_UID);
    }
}
