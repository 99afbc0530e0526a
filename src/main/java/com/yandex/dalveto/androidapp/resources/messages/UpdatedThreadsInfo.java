/*
 * Response model that keeps the raw response text in BaseModel and reads two arrays from it on
 * demand: "unread" becomes MsgThreadIds entries and "updatedThreads" becomes MsgThread entries.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import java.util.List;

public class UpdatedThreadsInfo extends BaseModel {
    private static final String TAG = UpdatedThreadsInfo.class.getSimpleName();

    private static final String FIELD_UNREAD = "unread";
    private static final String FIELD_UPDATED_THREADS = "updatedThreads";

    /**
     * A constructor reference, so APIRequest can turn a response body straight into this model.
     */
    public static final APIRequest.Parser<UpdatedThreadsInfo> PARSER = UpdatedThreadsInfo::new;

    public UpdatedThreadsInfo(String data) {
        super(data);
    }

    /**
     * Parses again on each call and returns the new result rather than a cached list.
     */
    public List<MsgThreadIds> getUnreadIds() {
        return MsgThreadIds.fromArray(optJSONArray(FIELD_UNREAD));
    }

    public List<MsgThread> getUpdatedThreads() {
        return MsgThread.fromArray(optJSONArray(FIELD_UPDATED_THREADS));
    }
}
