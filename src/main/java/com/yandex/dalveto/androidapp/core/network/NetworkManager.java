/*
 * Declares two one-shot Boolean checks as Singles and a stream of ConnectionStatus values as an
 * Observable; LollipopNetworkManagerImpl implements it.
 */
package com.yandex.dalveto.androidapp.core.network;

import com.yandex.dalveto.androidapp.ConnectionStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface NetworkManager {

    Single<Boolean> checkConnectionStatus();

    Single<Boolean> checkInternetConnectivity();

    Observable<ConnectionStatus> getConnectionStatus();

}
