/*
 * Wraps one conversation participant as a JSON-backed model with three keys: a localizable name
 * object, a role stored by its constant name, and a flag marking the current user. Factory methods
 * build the two common participants, and the name becomes display text through a
 * LocalizationService. The nested Role enum decides how a name is shown next to a role label, and
 * an unknown stored role maps to UNKNOWN instead of failing.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter;
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.BaseModel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

public class MsgInterlocutor extends BaseModel {
    private static final String FIELD_NAME = "name";
    private static final String FIELD_ROLE = "role";
    private static final String FIELD_MYSELF = "myself";

    public MsgInterlocutor(JSONObject name, Role role, boolean myself) {
        put(FIELD_NAME, name);
        // The role is saved as its name string and read back through Role.valueOfSafe; a null role
        // throws NullPointerException here.
        put(FIELD_ROLE, role.name());
        put(FIELD_MYSELF, myself);
    }

    public MsgInterlocutor(JSONObject data) {
        super(data);
    }

    @NonNull
    public static MsgInterlocutor myselfInterlocutor(String selfRemoteId, String role) {
        return new MsgInterlocutor(
                JSONUtils.singletonObject(selfRemoteId, role), Role.WORKER, true
        );
    }

    @NonNull
    public static MsgInterlocutor requesterInterlocutor(String requesterId, String role) {
        return new MsgInterlocutor(
                JSONUtils.singletonObject(requesterId, role), Role.REQUESTER, false
        );
    }

    private LocalizedString getName() {
        return LocalizedStringConverter.deserialize(optJSONObject(FIELD_NAME), false);
    }

    public String getLocalizedName(LocalizationService localizationService) {
        return localizationService.localize(getName());
    }

    public String getLocalizedNameForTraking(LocalizationService localizationService) {
        return localizationService.localizeForTracking(getName());
    }

    public Role getRole() {
        // Reads leniently, so a missing or unrecognized role string yields UNKNOWN rather than an
        // exception.
        return Role.valueOfSafe(optString(FIELD_ROLE));
    }

    public boolean isMyself() {
        return optBoolean(FIELD_MYSELF);
    }

    /**
     * Constants override onlyName and text to change display: REQUESTER prefixes a localized
     * label, ADMIN hides the name behind its label, and UNKNOWN and WORKER show the name
     * unchanged.
     */
    public enum Role {
        UNKNOWN,
        WORKER,
        REQUESTER {
            @Override
            public String text(Resources res, String name) {
                // For the name "Alex" this gives the requester label, a space, then "Alex".
                return res.getString(R.string.message_interlocutor_role_requester) + " " + name;
            }
        },
        ADMIN {
            @Override
            public String onlyName(Resources res, String name) {
                // The given name is ignored, so every admin shows only the localized admin label.
                return res.getString(R.string.message_interlocutor_role_admin);
            }

            @Override
            public String text(Resources res, String name) {
                return onlyName(res, name);
            }
        };

        /**
         * Exact, case-sensitive match on constant names; both null and "worker" give UNKNOWN
         * because equals never matches them.
         */
        public static Role valueOfSafe(String role) {
            Role[] values = Role.values();
            for (Role value : values) {
                if (value.name().equals(role)) {
                    return value;
                }
            }
            return UNKNOWN;
        }

        public String onlyName(Resources res, String name) {
            return name;
        }

        public String text(Resources res, String name) {
            return name;
        }
    }
}
