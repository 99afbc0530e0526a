/*
 * Parses a response listing unread thread ids and updated threads; either array being absent gives
 * an empty list instead of null.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import java.util.List;

public class UpdatedThreadsInfo extends BaseModel {
    private static final String FIELD_UNREAD = "unread";
    private static final String FIELD_UPDATED_THREADS = "updatedThreads";
    private static final String TAG = "UpdatedThreadsInfo";

    public UpdatedThreadsInfo(String json) {
        super(json);
    }

    public List<MsgThreadIds> getUnreadIds() {
        return MsgThreadIds.fromArray(optJSONArray(FIELD_UNREAD));
    }

    public List<MsgThread> getUpdatedThreads() {
        // An empty result here is immutable, whereas getUnreadIds always returns a mutable list.
        List<MsgThread> res = MsgThread.fromArray(optJSONArray(FIELD_UPDATED_THREADS));
        return res;
    }

    /**
     * Lets network code parse a response body through the string constructor.
     */
    public static final APIRequest.Parser<UpdatedThreadsInfo> PARSER = UpdatedThreadsInfo::new;


}
