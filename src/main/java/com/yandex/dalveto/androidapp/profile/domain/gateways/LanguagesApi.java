/*
 * Gateway that yields the full list of AvailableLang entries as one RxJava Single.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways;

import com.yandex.dalveto.androidapp.profile.data.AvailableLang;

import io.reactivex.Single;

import java.util.List;

public interface LanguagesApi {

    /**
     * Fetches all available languages.
     */
    Single<List<AvailableLang>> fetchAll();
}
