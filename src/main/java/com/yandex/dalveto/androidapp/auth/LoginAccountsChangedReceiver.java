package com.yandex.dalveto.androidapp.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import q.a.a;

/**
 * onReceive only passes the intent to a.a and changes no state.
 */
public class LoginAccountsChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        a.a("[LoginAccountsChangedReceiver] onReceive : %s", intent);
    }
}
