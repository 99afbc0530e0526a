/*
 * Represents one message thread as a JSON-backed model. It comes either from a server response,
 * through PARSER, or from local data, through buildLocalThread, which also records a local thread
 * id. Accessors read fields through the inherited opt getters on every call instead of caching
 * them. Nested data stays raw JSON until asked for: interlocutors and messages are wrapped into
 * MsgInterlocutor and MsgThreadItem objects on each call, and the folder name array is turned into
 * an EnumSet of MsgFolder. setRead is the one method here that changes a thread after it is built.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.utils.LocalizedJson;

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
     * Lets APIRequest turn a response JSON object straight into a thread through the JSONObject
     * constructor.
     */
    public static final APIRequest.Parser<MsgThread> PARSER = MsgThread::new;

    /**
     * Written only by buildLocalThread; threads built by the other constructors do not set it.
     */
    private static final String FIELD_LOCAL_THREAD_ID = "local_thread_id";
    final static String FIELD_ID = "id";
    final static String FIELD_UID = "uid";
    final static String FIELD_READ = "read";
    final static String FIELD_ANSWERABLE = "answerable";
    final static String FIELD_TOPIC = "topic";
    final static String FIELD_TYPE = "type";

    private static final String FIELD_FLAG = "flag";
    private static final String FIELD_TIMESTAMP = "timestamp";
    private static final String FIELD_INTERLOCUTORS = "interlocutors";
    private static final String FIELD_MESSAGES = "messages";
    private static final String FIELD_FOLDERS = "folders";

    public MsgThread(String id) {
        super(id);
    }

    public MsgThread(String id, String uid, boolean read, boolean flag, long timestamp, boolean answerable,
                     MsgThreadType type, JSONObject topic, JSONArray interlocutors, JSONArray folders) {
        // Builds the JSON from separate values. The type is stored by enum name so getType can
        // read it back. No messages array is set here.
        put(FIELD_ID, id);
        put(FIELD_UID, uid);
        put(FIELD_READ, read);
        put(FIELD_FLAG, flag);
        put(FIELD_TIMESTAMP, timestamp);
        put(FIELD_ANSWERABLE, answerable);
        put(FIELD_TYPE, type.name());
        put(FIELD_TOPIC, topic);
        put(FIELD_INTERLOCUTORS, interlocutors);
        put(FIELD_FOLDERS, folders);
    }

    /**
     * Builds the same thread as the full constructor, then adds the local thread id under its own
     * key.
     */
    public static MsgThread buildLocalThread(long localThreadId, String id, String uid, boolean read,
                                          boolean flag, long timestamp, boolean answerable,
                                          MsgThreadType type, JSONObject topic,
                                          JSONArray interlocutors, JSONArray folders) {
        MsgThread thread = new MsgThread(id, uid, read, flag, timestamp, answerable, type, topic,
                interlocutors, folders);
        thread.put(FIELD_LOCAL_THREAD_ID, localThreadId);
        return thread;
    }

    public MsgThread(JSONObject me) {
        super(me);
    }

    /**
     * A null array yields the immutable empty list, and a non-null array yields a new mutable
     * list. Entries that are not objects are passed on as null by optJSONObject.
     */
    static List<MsgThread> fromArray(JSONArray threads) {
        List<MsgThread> res;
        if (threads != null) {
            res = new ArrayList<>();
            for (int i = 0; i < threads.length(); i++) {
                res.add(new MsgThread(threads.optJSONObject(i)));
            }
        } else {
            res = Collections.emptyList();
        }
        return res;
    }

    private Set<String> getFolders() {
        // A HashSet merges duplicate folder names, and a missing array gives an empty set.
        Set<String> res = new HashSet<>();
        JSONArray from = optJSONArray(FIELD_FOLDERS);
        if (from != null) {
            for (int i = 0; i < from.length(); i++) {
                res.add(from.optString(i));
            }
        }
        return res;
    }

    private JSONArray getMessagesArray() {
        return optJSONArray(FIELD_MESSAGES);
    }

    public boolean getFlag() {
        return optBoolean(FIELD_FLAG);
    }

    public List<MsgInterlocutor> getInterlocutors() {
        // Builds a new list on every call, so changes to the returned list are not written back.
        // With no array, the result is the immutable empty list.
        JSONArray array = getInterlocutorsArray();
        List<MsgInterlocutor> result;
        if (array != null) {
            result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(new MsgInterlocutor(array.optJSONObject(i)));
            }
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    public JSONArray getInterlocutorsArray() {
        return optJSONArray(FIELD_INTERLOCUTORS);
    }

    public long getLocalThreadId() {
        return optLong(FIELD_LOCAL_THREAD_ID);
    }

    public List<MsgThreadItem> getMessages() {
        // Follows the same rules as getInterlocutors: a fresh wrapper list on each call, or the
        // immutable empty list when there is no messages array.
        JSONArray array = getMessagesArray();

        List<MsgThreadItem> result;
        if (array != null) {
            result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(new MsgThreadItem(array.optJSONObject(i)));
            }
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Keeps only names that exactly match a MsgFolder constant. For example, folders
     * ["INBOX","ARCHIVE"] give {INBOX}. Unlike MsgFolder.map, unknown names are skipped instead of
     * throwing.
     */
    public Set<MsgFolder> getSupportedFolders() {
        Set<String> names = getFolders();
        Set<MsgFolder> res = EnumSet.noneOf(MsgFolder.class);
        for (MsgFolder folder : MsgFolder.values()) {
            if (names.contains(folder.name())) {
                res.add(folder);
            }
        }
        return res;
    }

    public String getThreadId() {
        return optString(FIELD_ID);
    }

    public long getTimestamp() {
        return optLong(FIELD_TIMESTAMP);
    }

    public JSONObject getTopic() {
        return optJSONObject(FIELD_TOPIC);
    }

    public String getTopicForLang(String lang) {
        // Picks the topic text for one language by passing the topic object to LocalizedJson.
        return LocalizedJson.getLocalizedValue(getTopic(), lang);
    }

    public MsgThreadType getType() {
        // A missing type, or a present name that matches no constant, falls back to UNKNOWN.
        try {
            return MsgThreadType.valueOf(optString(FIELD_TYPE, MsgThreadType.UNKNOWN.name()));
        } catch (IllegalArgumentException e) {
            return MsgThreadType.UNKNOWN;
        }
    }

    public String getUid() {
        return optString(FIELD_UID);
    }

    public boolean isAnswerable() {
        return optBoolean(FIELD_ANSWERABLE);
    }

    public boolean isRead() {
        return optBoolean(FIELD_READ);
    }

    public void setRead(boolean read) {
        // Changes only this in-memory JSON; nothing is stored or sent from here.
        put(FIELD_READ, read);
    }
}
