package com.yandex.dalveto.androidapp.registration;

/**
 * What the registration screen shows of the signed-in user: the avatar and the name shown beside
 * it (the default e-mail, or the display name when there is none).
 */
public class UserInfo {
    private final String avatarUrl;
    private final String displayName;

    public UserInfo(String avatarUrl, String displayName) {
        this.avatarUrl = avatarUrl;
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDisplayName() {
        return displayName;
    }
}
