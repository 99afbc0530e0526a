/*
 * Holds one message thread as a JSON-backed model: remote id and uid, read and flag states,
 * timestamp, type, topic, interlocutors, folders and an optional embedded messages array. Threads
 * come either from JSON, singly or through fromArray over a server array, or from the field
 * constructor, with buildLocalThread adding a locally assigned id. Getters turn the raw arrays
 * into MsgInterlocutor, MsgThreadItem and MsgFolder values on each call, defaulting where data is
 * missing. setRead is the only setter declared here.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgThread extends BaseModel {
    /**
     * Keys without private are read by other classes in this package.
     */
    static final String FIELD_ID = "id";
    static final String FIELD_UID = "uid";
    static final String FIELD_READ = "read";
    private static final String FIELD_FLAG = "flag";
    private static final String FIELD_TIMESTAMP = "timestamp";
    static final String FIELD_TYPE = "type";
    private static final String FIELD_MESSAGES = "messages";
    static final String FIELD_ANSWERABLE = "answerable";
    private static final String FIELD_FOLDERS = "folders";
    static final String FIELD_TOPIC = "topic";
    private static final String FIELD_INTERLOCUTORS = "interlocutors";
    private static final String FIELD_LOCAL_THREAD_ID = "local_thread_id";

    /**
     * The type is stored by name so getType can parse it back; a null type throws
     * NullPointerException here.
     */
    public MsgThread(String id, String uid, boolean read, boolean flag, long ts, boolean answerable, MsgThreadType type, JSONObject topic, JSONArray interlocutorsArr, JSONArray foldersArr) {
        put(FIELD_ID, id);
        put(FIELD_UID, uid);
        put(FIELD_READ, read);
        put(FIELD_FLAG, flag);
        put(FIELD_TIMESTAMP, ts);
        put(FIELD_ANSWERABLE, answerable);
        put(FIELD_TYPE, type.name());
        put(FIELD_TOPIC, topic);
        put(FIELD_INTERLOCUTORS, interlocutorsArr);
        put(FIELD_FOLDERS, foldersArr);
    }

    public MsgThread(String json) {
        super(json);
    }

    public MsgThread(JSONObject data) {
        super(data);
    }

    /**
     * Same as the field constructor plus local_thread_id, the only place this class writes that
     * key; threads parsed from JSON report whatever local id their JSON holds.
     */
    public static MsgThread buildLocalThread(long localThreadId, String id, String uid,
                                             boolean read, boolean flag, long ts, boolean answerable,
                                             MsgThreadType type, JSONObject topic,
                                             JSONArray interlocutorsArr, JSONArray foldersArr) {
        final MsgThread thread = new MsgThread(
                id, uid, read, flag, ts, answerable, type, topic, interlocutorsArr, foldersArr
        );
        thread.put(FIELD_LOCAL_THREAD_ID, localThreadId);
        return thread;
    }

    /**
     * A null array gives an immutable empty list, while a non-null one gives a new mutable list
     * with one thread per element, in array order.
     */
    static List<MsgThread> fromArray(JSONArray arr) {
        if (arr == null) {
            return Collections.emptyList();
        } else {
            List<MsgThread> res = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                res.add(new MsgThread(arr.optJSONObject(i)));
            }
            return res;
        }
    }

    /**
     * Duplicate folder names collapse into one entry; a missing folders array yields an empty set.
     */
    private Set<String> getFolders() {
        Set<String> folders = new HashSet<>();
        JSONArray arr = optJSONArray(FIELD_FOLDERS);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                folders.add(arr.optString(i));
            }
        }
        return folders;
    }

    public JSONObject getTopic() {
        return optJSONObject(FIELD_TOPIC);
    }

    private JSONArray getMessagesArray() {
        return optJSONArray(FIELD_MESSAGES);
    }

    public JSONArray getInterlocutorsArray() {
        return optJSONArray(FIELD_INTERLOCUTORS);
    }

    public boolean getFlag() {
        return optBoolean(FIELD_FLAG);
    }

    /**
     * Builds new wrapper objects on every call; a missing array gives an immutable empty list, a
     * present one a mutable list in array order.
     */
    public List<MsgInterlocutor> getInterlocutors() {
        JSONArray arr = getInterlocutorsArray();
        if (arr == null) {
            return Collections.emptyList();
        } else {
            List<MsgInterlocutor> res = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                res.add(new MsgInterlocutor(arr.optJSONObject(i)));
            }
            return res;
        }
    }

    public String getLocalizedTopic(LocalizationService localizationService) {
        return localizationService.localize(LocalizedStringConverter.deserialize(getTopic(), false));
    }

    /**
     * Same pattern as getInterlocutors, applied to the messages key.
     */
    public List<MsgThreadItem> getMessages() {
        JSONArray arr = getMessagesArray();
        if (arr == null) {
            return Collections.emptyList();
        } else {
            List<MsgThreadItem> res = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                res.add(new MsgThreadItem(arr.optJSONObject(i)));
            }
            return res;
        }
    }

    /**
     * Unknown folder names are dropped silently, unlike MsgFolder.map which throws on them; for
     * ["INBOX", "ARCHIVE"] the result is {INBOX}. The EnumSet iterates in declaration order.
     */
    public Set<MsgFolder> getSupportedFolders() {
        Set<String> folders = getFolders();
        Set<MsgFolder> res = EnumSet.noneOf(MsgFolder.class);
        for (MsgFolder folder : MsgFolder.values()) {
            if (folders.contains(folder.name())) {
                res.add(folder);
            }
        }
        return res;
    }

    public String getThreadId() {
        return optString(FIELD_ID);
    }

    public String getUid() {
        return optString(FIELD_UID);
    }

    public boolean isRead() {
        return optBoolean(FIELD_READ);
    }

    public boolean isAnswerable() {
        return optBoolean(FIELD_ANSWERABLE);
    }

    public void setRead(boolean read) {
        put(FIELD_READ, read);
    }

    public long getTimestamp() {
        return optLong(FIELD_TIMESTAMP);
    }

    public MsgThreadType getType() {
        // A missing type, or a stored name that is not a constant, falls back to UNKNOWN.
        try {
            return MsgThreadType.valueOf(optString(FIELD_TYPE, MsgThreadType.UNKNOWN.name()));
        } catch (IllegalArgumentException e) {
            return MsgThreadType.UNKNOWN;
        }
    }

    /**
     * Carries a value for threads made by buildLocalThread or parsed from JSON that holds
     * local_thread_id.
     */
    public long getLocalThreadId() {
        return optLong(FIELD_LOCAL_THREAD_ID);
    }

    /**
     * Lets network code build a thread straight from a response through the matching constructor.
     */
    public static final APIRequest.Parser<MsgThread> PARSER = MsgThread::new;


}
