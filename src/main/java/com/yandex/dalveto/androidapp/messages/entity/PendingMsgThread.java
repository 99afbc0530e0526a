/*
 * Immutable value holding a thread composed locally: its local thread, head item and pending-info
 * ids, recipients, topic, text, answerable flag, type and an assignment id. It is filled once
 * through the constructor and read through getters; nothing in the class builds or parses JSON
 * from it.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import org.json.JSONObject;

public class PendingMsgThread {

    public static final String FIELD_RECIPIENTS = "recipients";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_ANSWERABLE = "answerable";
    public static final String FIELD_READ = "read";
    public static final String FIELD_TOPIC = "topic";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_RECIPIENT_IDS = "recipient_ids";
    public static final String FIELD_THREAD_META = "threadMeta";
    public static final String FIELD_THREAD_META_ASSIGNMENT_ID = "assignmentId";

    private final long localThreadId;
    private final long localHeadItemId;
    private final long localPendingInfoId;
    private final JSONObject recipients;
    private final JSONObject topic;
    private final JSONObject text;
    private final boolean answerable;
    private final MsgThreadType type;
    private final String threadAssignmentId;

    public PendingMsgThread(
            long localThreadId,
            long localHeadItemId,
            long localPendingInfoId,
            JSONObject recipients,
            JSONObject topic,
            JSONObject text,
            boolean answerable,
            MsgThreadType type,
            String threadAssignmentId) {

        // References are stored as given, so the JSON objects stay shared with the caller and
        // later changes to them show through the getters despite the final fields.
        this.localThreadId = localThreadId;
        this.localHeadItemId = localHeadItemId;
        this.localPendingInfoId = localPendingInfoId;
        this.recipients = recipients;
        this.topic = topic;
        this.text = text;
        this.answerable = answerable;
        this.type = type;
        this.threadAssignmentId = threadAssignmentId;
    }

    public long getLocalHeadItemId() {
        return localHeadItemId;
    }

    public long getLocalPendingInfoId() {
        return localPendingInfoId;
    }

    public long getLocalThreadId() {
        return localThreadId;
    }

    public JSONObject getRecipients() {
        return recipients;
    }

    public JSONObject getText() {
        return text;
    }

    public String getThreadAssignmentId() {
        return threadAssignmentId;
    }

    public JSONObject getTopic() {
        return topic;
    }

    /**
     * Any MsgThreadType is accepted, including UNKNOWN and null; the constructor checks nothing.
     */
    public MsgThreadType getType() {
        return type;
    }

    public boolean isAnswerable() {
        return answerable;
    }


}
