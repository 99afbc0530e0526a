/*
 * Holds a thread that is to be submitted, in final fields set once by the constructor, along with
 * the local ids of its thread, head item and pending-info records.
 * MessagesAPIRequests.submitToServer reads the topic, text, recipients, type, answerable flag and
 * assignment id from it. It uses the FIELD_ constants declared here as the JSON keys of the
 * request body.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import org.json.JSONObject;

public class PendingMsgThread {

    public static final String FIELD_RECIPIENT_IDS = "recipient_ids";
    public static final String FIELD_RECIPIENTS = "recipients";
    public static final String FIELD_TOPIC = "topic";
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_ANSWERABLE = "answerable";
    public static final String FIELD_READ = "read";
    public static final String FIELD_TYPE = "type";
    /**
     * The threadMeta object wraps the assignment id under FIELD_THREAD_META_ASSIGNMENT_ID.
     */
    public static final String FIELD_THREAD_META = "threadMeta";
    public static final String FIELD_THREAD_META_ASSIGNMENT_ID = "assignmentId";

    private final long localThreadId;
    private final long localPendingInfoId;
    private final long localHeadItemId;
    private final JSONObject recipients;
    private final JSONObject topic;
    private final JSONObject text;
    private final boolean answerable;
    private final MsgThreadType type;
    /**
     * May be null; submitToServer then sends null for threadMeta.
     */
    private final String threadAssignmentId;

    /**
     * The parameters list localHeadItemId before localPendingInfoId, which is not the order the
     * fields are declared in, so callers must pass the ids in this order.
     */
    public PendingMsgThread(long localThreadId, long localHeadItemId, long localPendingInfoId,
                            JSONObject recipients, JSONObject topic, JSONObject text,
                            boolean answerable, MsgThreadType type, String threadAssignmentId) {
        this.localThreadId = localThreadId;
        this.localHeadItemId = localHeadItemId;
        this.localPendingInfoId = localPendingInfoId;
        // The JSON objects are kept by reference, so later changes made by the caller show up in
        // this object.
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

    public MsgThreadType getType() {
        return type;
    }

    public boolean isAnswerable() {
        return answerable;
    }
}
