// Stand-in for AppMetrica 6+'s static API (the maker's analytics SDK is not used). Deferred deep links come from
// AppMetrica's attribution service, which is not reached here, so a request reports that there is no referrer.
package io.appmetrica.analytics;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        listener.onError(DeferredDeeplinkListener.Error.NO_REFERRER, "no attribution service to ask");
    }
}
