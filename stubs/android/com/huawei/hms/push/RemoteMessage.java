// Stand-in for a Huawei Push message (HMS is not served; without HMS Core none arrives): the fields the app reads.
package com.huawei.hms.push;

import android.net.Uri;

import java.util.Map;

/**
 * An interface in this stub, while Huawei Push's RemoteMessage and its Notification are concrete
 * Parcelable classes; only the getters are kept here.
 */
public interface RemoteMessage {
    String getFrom();

    String getTo();

    String getMessageId();

    String getMessageType();

    int getUrgency();

    int getOriginalUrgency();

    long getSentTime();

    int getTtl();

    String getCollapseKey();

    Map<String, String> getDataOfMap();

    Notification getNotification();

    interface Notification {
        String getTitle();

        String getTitleLocalizationKey();

        String[] getTitleLocalizationArgs();

        String getBody();

        String getBodyLocalizationKey();

        String[] getBodyLocalizationArgs();

        String getIcon();

        Uri getImageUrl();

        String getSound();

        String getTag();

        String getColor();

        String getClickAction();

        String getChannelId();

        Uri getLink();

        String getTicker();

        boolean isAutoCancel();

        boolean isLocalOnly();

        boolean isDefaultSound();

        boolean isDefaultVibrate();

        boolean isDefaultLight();

        Integer getImportance();

        Integer getVisibility();

        Integer getBadgeNumber();

        Long getWhen();

        int[] getLightSettings();

        long[] getVibrateConfig();
    }
}
