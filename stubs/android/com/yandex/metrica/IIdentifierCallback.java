// Stand-in for AppMetrica's startup identifiers callback (the maker's analytics SDK is not used).
package com.yandex.metrica;

import java.util.Map;

public interface IIdentifierCallback {
    enum Reason {
        NETWORK
    }

    void onReceive(Map<String, String> identifiers);

    void onRequestError(Reason reason);
}
