/*
 * Represents a single message in a thread as a JSON-backed model holding a timestamp, localizable
 * text and a sender object. Builders add local bookkeeping keys: local item and thread ids and a
 * synced flag, plus, for pending items, the remote thread id the message belongs to.
 * getLocalizedText localizes the text and cuts off a trailing task reference before display.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import org.json.JSONObject;

public class MsgThreadItem extends BaseModel {
    /**
     * Marker of a task link inside message text; getLocalizedText drops it and everything after
     * it.
     */
    private static final String TASK_REF_PREFIX = "href: /task";
    private static final String FIELD_TIMESTAMP = "timestamp";
    private static final String FIELD_TEXT = "text";
    private static final String FIELD_FROM = "from";
    private static final String FIELD_LOCAL_ITEM_ID = "local_item_id";
    private static final String FIELD_SYNCED = "local_synced";
    private static final String FIELD_LOCAL_THREAD_ID = "local_thread_id";
    private static final String FIELD_REMOTE_THREAD_ID = "remote_thread_id";

    public MsgThreadItem(long ts, JSONObject text, JSONObject from) {
        put(FIELD_TIMESTAMP, ts);
        put(FIELD_TEXT, text);
        put(FIELD_FROM, from);
    }

    public MsgThreadItem(JSONObject obj) {
        super(obj);
    }

    /**
     * Local keys are added after the base constructor, so items built from server JSON lack them
     * unless that JSON carries them.
     */
    public static MsgThreadItem buildLocalThreadItem(
            long localItemId,
            long localThreadId,
            boolean synced,
            long ts,
            JSONObject text,
            JSONObject from) {
        final MsgThreadItem item = new MsgThreadItem(ts, text, from);
        item.put(FIELD_LOCAL_ITEM_ID, localItemId);
        item.put(FIELD_LOCAL_THREAD_ID, localThreadId);
        item.put(FIELD_SYNCED, synced);
        return item;
    }

    /**
     * Builds on buildLocalThreadItem and only adds the remote thread id, whose setter is private
     * so this builder is the only place in the class that writes it.
     */
    public static MsgThreadItem buildLocalPendingThreadItem(String remoteThreadId,
                                                    long localItemId,
                                                    long localThreadId,
                                                    boolean synced,
                                                    long ts,
                                                    JSONObject text,
                                                    JSONObject from) {
        final MsgThreadItem item = buildLocalThreadItem(localItemId, localThreadId, synced, ts, text, from);
        item.setRemoteThreadId(remoteThreadId);
        return item;
    }

    public long getItemLocalId() {
        return optLong(FIELD_LOCAL_ITEM_ID);
    }

    /**
     * Order matters: localize first, strip the reference, then trim. For "Check this href:
     * /task/7" the result is "Check this", with trim removing the space left before the marker.
     */
    public String getLocalizedText(LocalizationService localizationService) {
        return stripTaskRef(
                localizationService.localize(LocalizedStringConverter.deserialize(getText(), false))
        ).trim();
    }

    public String getRemoteThreadId() {
        return optString(FIELD_REMOTE_THREAD_ID);
    }

    public JSONObject getText() {
        return optJSONObject(FIELD_TEXT);
    }

    public JSONObject getFromObject() {
        return optJSONObject(FIELD_FROM);
    }

    /**
     * Returns null when there is no sender object rather than an empty interlocutor.
     */
    public MsgInterlocutor getFrom() {
        final JSONObject fromObj = getFromObject();
        return fromObj == null ? null : new MsgInterlocutor(fromObj);
    }

    public boolean isSynced() {
        return optBoolean(FIELD_SYNCED);
    }

    /**
     * Reads the same key as getText.
     */
    public JSONObject getTextObject() {
        return optJSONObject(FIELD_TEXT);
    }

    /**
     * Uses the last occurrence, so earlier markers stay in the text; text without the marker is
     * returned unchanged.
     */
    private String stripTaskRef(String text) {
        int index = text.lastIndexOf(TASK_REF_PREFIX);
        return index == -1 ? text : text.substring(0, index);
    }

    public long getTimestamp() {
        return optLong(FIELD_TIMESTAMP);
    }

    private void setRemoteThreadId(String remoteThreadId) {
        put(FIELD_REMOTE_THREAD_ID, remoteThreadId);
    }

    /**
     * Overwrites the local ids written by buildLocalThreadItem.
     */
    public void setLocalItemId(long id) {
        put(FIELD_LOCAL_ITEM_ID, id);
    }

    public void setLocalThreadId(long id) {
        put(FIELD_LOCAL_THREAD_ID, id);
    }
}
