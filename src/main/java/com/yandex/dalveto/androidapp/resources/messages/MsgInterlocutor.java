/*
 * Models one thread participant as a JSON-backed record with a localized name object, a role name
 * and a myself flag. Two factory methods build the local worker and a requester. The nested Role
 * enum turns a role plus a name into display text using Android string resources.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import android.content.res.Resources;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.LocalizedJson;

import org.json.JSONObject;

public class MsgInterlocutor extends BaseModel {
    private static final String TAG = "MsgInterlocutor";

    private static final String FIELD_NAME = "name";
    private static final String FIELD_ROLE = "role";
    private static final String FIELD_MYSELF = "myself";

    public MsgInterlocutor(JSONObject me) {
        super(me);
    }


    /**
     * The role is stored by enum name so that getRole can map it back. Names it does not recognize
     * come back as UNKNOWN.
     */
    public MsgInterlocutor(JSONObject name, Role role, boolean myself) {
        put(FIELD_NAME, name);
        put(FIELD_ROLE, role.name());
        put(FIELD_MYSELF, myself);
    }

    private JSONObject getName() {
        return optJSONObject(FIELD_NAME);
    }

    /**
     * The name object holds a single entry, keyed by taskWorkerId with workerId as its value, and
     * myself is set to true.
     */
    public static MsgInterlocutor myselfInterlocutor(String taskWorkerId, String workerId) {
        return new MsgInterlocutor(
                JSONUtils.singletonObject(taskWorkerId, workerId),
                Role.WORKER,
                true
        );
    }

    /**
     * Builds the same shape for a requester: the key is authorId, the value is name, and myself is
     * false.
     */
    public static MsgInterlocutor requesterInterlocutor(String authorId, String name) {
        return new MsgInterlocutor(
                JSONUtils.singletonObject(authorId, name),
                Role.REQUESTER,
                false
        );
    }

    public String getNameForLang(String lang) {
        // Picks the name for a language by passing the stored name object to LocalizedJson.
        return LocalizedJson.getLocalizedValue(getName(), lang);
    }

    public Role getRole() {
        // A missing or unrecognized role string yields UNKNOWN rather than the exception
        // Enum.valueOf would throw.
        return Role.valueOfSafe(optString(FIELD_ROLE));
    }

    public boolean isMyself() {
        return optBoolean(FIELD_MYSELF);
    }

    public enum Role {
        UNKNOWN,
        WORKER,
        /**
         * REQUESTER puts a localized role label and a space before the name. Its onlyName keeps
         * the default and returns the bare name.
         */
        REQUESTER {
            @Override
            public String text(Resources res, String name) {
                return res.getString(R.string.message_interlocutor_role_requester) + " " + name;
            }
        },
        /**
         * ADMIN ignores the given name in both methods and shows only the localized admin label.
         */
        ADMIN {
            @Override
            public String text(Resources res, String name) {
                return onlyName(res, name);
            }

            @Override
            public String onlyName(Resources res, String name) {
                return res.getString(R.string.message_interlocutor_role_admin);
            }
        };


        /**
         * Scans the constants by name. A null argument matches nothing and also yields UNKNOWN.
         */
        public static Role valueOfSafe(String role) {
            for (Role value : values()) {
                if (value.name().equals(role)) {
                    return value;
                }
            }
            return UNKNOWN;
        }

        /**
         * Default used by UNKNOWN, WORKER and REQUESTER: returns the name unchanged.
         */
        public String onlyName(Resources res, String name) {
            return name;
        }

        public String text(Resources res, String name) {
            return name;
        }
    }
}
