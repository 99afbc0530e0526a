/*
 * Represents one message inside a thread as a JSON-backed model holding a timestamp, a localized
 * text object and a sender object. Server items arrive through the JSONObject constructor. Local
 * items are built with buildLocalThreadItem, which adds local ids and a synced flag, or with
 * buildLocalPendingThreadItem, which also records the remote thread id. getTextForLang returns
 * display text with a trailing task reference removed.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.utils.LocalizedJson;

import org.json.JSONObject;

public class MsgThreadItem extends BaseModel {
    private static final String FIELD_TIMESTAMP = "timestamp";
    private static final String FIELD_TEXT = "text";
    private static final String FIELD_FROM = "from";

    /**
     * These keys are written only by the local builders and the setters below, not by the
     * timestamp/text/from constructor.
     */
    private static final String FIELD_SYNCED = "local_synced";
    private static final String FIELD_REMOTE_THREAD_ID = "remote_thread_id";
    private static final String FIELD_LOCAL_THREAD_ID = "local_thread_id";
    private static final String FIELD_LOCAL_ITEM_ID = "local_item_id";

    /**
     * Marker that starts a task reference inside message text. For display, its last occurrence
     * and everything after it are cut.
     */
    private static final String TASK_REF_PREFIX = "href: /task";

    public MsgThreadItem(long timestamp, JSONObject text, JSONObject from) {
        put(FIELD_TIMESTAMP, timestamp);
        put(FIELD_TEXT, text);
        put(FIELD_FROM, from);
    }

    public MsgThreadItem(JSONObject from) {
        super(from);
    }

    public static MsgThreadItem buildLocalPendingThreadItem(String remoteThreadId, long localItemId, long localThreadId,
                                                            boolean synced, long timestamp, JSONObject text, JSONObject from) {

        // Builds the same item as buildLocalThreadItem, then adds the server thread id through the
        // private setter.
        MsgThreadItem threadItem = buildLocalThreadItem(localItemId, localThreadId, synced, timestamp, text, from);
        threadItem.setRemoteThreadId(remoteThreadId);

        return threadItem;
    }

    public static MsgThreadItem buildLocalThreadItem(long localItemId, long localThreadId,
                                                     boolean synced, long timestamp, JSONObject text,
                                                     JSONObject from) {
        MsgThreadItem item = new MsgThreadItem(timestamp, text, from);
        item.put(FIELD_LOCAL_ITEM_ID, localItemId);
        item.put(FIELD_LOCAL_THREAD_ID, localThreadId);
        item.put(FIELD_SYNCED, synced);
        return item;
    }

    public MsgInterlocutor getFrom() {
        JSONObject json = getFromObject();
        // Returns null when the item has no sender object.
        return json == null ? null : new MsgInterlocutor(json);
    }

    public JSONObject getFromObject() {
        return optJSONObject(FIELD_FROM);
    }

    public long getItemLocalId() {
        return optLong(FIELD_LOCAL_ITEM_ID);
    }

    public String getRemoteThreadId() {
        return optString(FIELD_REMOTE_THREAD_ID);
    }

    public JSONObject getText() {
        return optJSONObject(FIELD_TEXT);
    }

    public String getTextForLang(String lang) {
        // Looks up the localized text, cuts off the task reference, then trims the result. For
        // example, "Done href: /task/5" first becomes "Done " and then "Done".
        String text = LocalizedJson.getLocalizedValue(getText(), lang);
        return stripTaskRef(text).trim();
    }

    private String stripTaskRef(String text) {
        // Because lastIndexOf is used, only the final marker and what follows it are removed; any
        // earlier text, including earlier markers, stays.
        int index = text.lastIndexOf(TASK_REF_PREFIX);
        return index != -1 ? text.substring(0, index) : text;
    }

    public JSONObject getTextObject() {
        // Reads the same key as getText.
        return optJSONObject(FIELD_TEXT);
    }

    public long getTimestamp() {
        return optLong(FIELD_TIMESTAMP);
    }

    public boolean isSynced() {
        return optBoolean(FIELD_SYNCED);
    }

    public void setLocalItemId(long localItemId) {
        put(FIELD_LOCAL_ITEM_ID, localItemId);
    }

    public void setLocalThreadId(long localThreadId) {
        put(FIELD_LOCAL_THREAD_ID, localThreadId);
    }

    private void setRemoteThreadId(String remoteThreadId) {
        put(FIELD_REMOTE_THREAD_ID, remoteThreadId);
    }
}
