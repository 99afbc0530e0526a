/*
 * Public entry point for passport data that forwards to the package-private request class and
 * returns its Single unchanged.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import io.reactivex.Single;

public class PassportInfoProvider {

    private final PassportInfoApiRequests requests;

    PassportInfoProvider(PassportInfoApiRequests requests) {
        this.requests = requests;
    }

    public Single<PassportInfo> fetch() {
        return requests.fetchRx();
    }

}
