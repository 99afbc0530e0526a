/*
 * Exposes network connectivity changes for a context as an Observable, subscribed on the io
 * scheduler so the subscription is set up off the caller's thread.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import com.a.b.a.a.a.Connectivity;
import com.a.b.a.a.a.ReactiveNetwork;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class NetworkManager {

    private NetworkManager(){}

    public static Observable<Connectivity> observeNetworkStateChanged(Context context) {
        return ReactiveNetwork
                .observe(context)
                .subscribeOn(Schedulers.io());
    }
}
