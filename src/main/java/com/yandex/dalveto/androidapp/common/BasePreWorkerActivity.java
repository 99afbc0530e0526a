/*
 * Keeps pending deeplink data alive over an activity's life: onCreate reads it from the launching
 * intent and saved state, onSaveInstanceState writes it back so recreation keeps it, and
 * wrapStartIntent attaches it to outgoing intents.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport;
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData;

// Передаёт отложенные данные диплинка в запускаемые активити
public abstract class BasePreWorkerActivity extends BaseActivity implements DeeplinkTransport {

    private PendingDeepLinkData savedPendingDeepLinkData;

    /**
     * Builds an explicit intent for the given activity class with the pending deeplink data
     * already attached.
     */
    protected <T extends BaseActivity> Intent getStartIntent(Class<T> clazz) {
        return wrapStartIntent(new Intent(this, clazz));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedPendingDeepLinkData = DeeplinkTransport.Companion.extractDeeplinkData(getIntent(), bundle);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        DeeplinkTransport.Companion.appendDeeplink(outState, savedPendingDeepLinkData);
    }

    @Override
    @NonNull
    public Intent wrapStartIntent(@NonNull Intent intent) {
        return DeeplinkTransport.Companion.appendDeeplink(intent, savedPendingDeepLinkData);
    }
}
