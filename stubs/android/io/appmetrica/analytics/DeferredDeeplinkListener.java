// Stand-in for AppMetrica's deferred deep link listener (the maker's analytics SDK is not used).
package io.appmetrica.analytics;

public interface DeferredDeeplinkListener {
    enum Error {
        NO_REFERRER("No referrer"),
        PARSE_ERROR("Referrer could not be parsed");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
