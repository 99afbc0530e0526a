/*
 * Reads thread id pairs, a remote id and a uid, from a JSON array and flattens a list of them into
 * uids.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import com.yandex.dalveto.androidapp.resources.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgThreadIds extends BaseModel {
    private static final String FIELD_ID = "id";
    private static final String FIELD_UID = "uid";

    public MsgThreadIds(JSONObject data) {
        super(data);
    }

    /**
     * The null check in the loop condition makes a missing array yield an empty mutable list,
     * unlike MsgThread.fromArray which returns an immutable one.
     */
    public static List<MsgThreadIds> fromArray(JSONArray arr) {
        List<MsgThreadIds> res = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            res.add(new MsgThreadIds(arr.optJSONObject(i)));
        }
        return res;
    }

    /**
     * One uid per entry with order kept; duplicates are kept too.
     */
    public static List<String> toUids(List<MsgThreadIds> list) {
        List<String> result = new ArrayList<>(list.size());
        for (MsgThreadIds msgThreadIds : list) {
            result.add(msgThreadIds.getUid());
        }
        return result;
    }

    public String getId() {
        return optString(FIELD_ID);
    }

    public String getUid() {
        return optString(FIELD_UID);
    }
}
