// Stand-in for AppMetrica's user profile (the maker's analytics SDK is not used).
package com.yandex.metrica;

import java.util.Map;

public class UserInfo {
    private String userId;
    private String type;
    private Map<String, String> options;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOptions(Map<String, String> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "UserInfo(" + userId + ", " + type + ", " + options + ")";
    }
}
