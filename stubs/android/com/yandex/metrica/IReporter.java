// Stand-in for AppMetrica's reporter for a second API key (the maker's analytics SDK is not used).
package com.yandex.metrica;

import java.util.Map;

public interface IReporter {
    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void pauseSession();

    void resumeSession();
}
