// Stand-in for an AppMetrica push message (the maker's push SDK is not used): its notification part.
package io.appmetrica.analytics.push.model;

public class PushMessage {
    private final Notification notification;

    public PushMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String channelId;

        public Notification(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
