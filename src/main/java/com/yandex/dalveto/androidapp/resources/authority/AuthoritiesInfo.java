/*
 * Parses the server's authority JSON into a set of issued authorities and a map from not-issued
 * authorities to their reason, then answers lookups against both. Nothing changes either
 * collection after construction.
 */
package com.yandex.dalveto.androidapp.resources.authority;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthoritiesInfo {

    private final Set<UserAuthority> mIssuedAuthorities = EnumSet.noneOf(UserAuthority.class);
    private final Map<UserAuthority, UserAuthorityReason> mNotIssuedAuthoritiesReasons = new EnumMap<>(UserAuthority.class);

    public AuthoritiesInfo(JSONObject data) {
        // A missing key, or one that is not an array, leaves the set empty, so issued() returns
        // false for every authority.
        JSONArray authoritiesArray = data.optJSONArray("issuedAuthorities");
        if (authoritiesArray != null) {
            for (int i = 0; i < authoritiesArray.length(); ++i) {
                mIssuedAuthorities.add(UserAuthority.valueOfSafe(authoritiesArray.optString(i)));
            }
        }

        JSONObject reasonsObject = data.optJSONObject("notIssuedAuthoritiesReasons");
        if (reasonsObject != null) {
            for (Iterator<String> it = reasonsObject.keys(); it.hasNext();) {
                String key = it.next();
                UserAuthority authority = UserAuthority.valueOfSafe(key);
                UserAuthorityReason reason = UserAuthorityReason.valueOfSafe(reasonsObject.optString(key));
                mNotIssuedAuthoritiesReasons.put(authority, reason);
            }
        }
    }

    public boolean issued(UserAuthority authority) {
        return mIssuedAuthorities.contains(authority);
    }

    public UserAuthorityReason notIssuedReason(UserAuthority authority) {
        UserAuthorityReason reason = mNotIssuedAuthoritiesReasons.get(authority);
        // Authorities with no recorded reason report UNKNOWN rather than null. This includes
        // issued ones and every authority when the reasons object was absent.
        return reason == null ? UserAuthorityReason.UNKNOWN : reason;
    }

}
