/*
 * Declares the one call that yields the project classification response as an RxJava Single.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network;

import io.reactivex.Single;

public interface ProjectClassificationApiRequests {
    Single<ProjectClassificationResponse> fetch();
}
