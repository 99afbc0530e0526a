package com.yandex.dalveto.androidapp.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * onReceive only passes the intent to Timber.d and changes no state.
 */
public class LoginAccountsChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("[LoginAccountsChangedReceiver] onReceive : %s", intent);
    }
}
