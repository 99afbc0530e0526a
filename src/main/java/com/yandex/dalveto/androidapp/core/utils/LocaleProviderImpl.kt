/*
 * Reads the default locale and locale list, and shares one Observable that emits the locale on
 * subscription and again on each system locale-change broadcast. Because of replay(1).refCount(),
 * the receiver is registered when the first subscriber arrives and unregistered when the last one
 * leaves.
 */
package com.yandex.dalveto.androidapp.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.LocaleListCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.Locale

class LocaleProviderImpl(
    private val context: Context
) : LocaleProvider {

    override fun getLocale() : Locale {
        return Locale.getDefault()
    }

    override val current: Locale
        get() = getLocale()

    override val locales: List<Locale>
        get() = LocaleProviderImplKt.toList(LocaleListCompat.getDefault())

    override val supportedPrioritizedLocales: List<String> = LocaleProviderImplKt.proiritizedList

    override val supportedLocalesWithCountries: Set<String> = LocaleProviderImplKt.langsWithCountry

    /**
     * Built once per provider; distinctUntilChanged drops broadcasts that leave the default locale
     * the same, and replay(1) hands late subscribers the latest locale.
     */
    private val sharedLocaleObservable: Observable<Locale> by lazy {
        Observable.create<Locale> { emitter ->
            if (!emitter.isDisposed) { // emeit first locale
                emitter.onNext(getLocale())

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                            emitter.onNext(getLocale())
                        }
                    }
                }

                val intentFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
                context.registerReceiver(receiver, intentFilter)

                // Runs when refCount disposes the upstream after the last subscriber leaves, so
                // the receiver does not outlive its subscribers.
                emitter.setCancellable {
                    context.unregisterReceiver(receiver)
                }
            }
        }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .replay(1)
            .refCount()
    }

    override fun localeUpdates(): Observable<Locale> =
        sharedLocaleObservable

    override fun localeListUpdates() : Observable<LocaleListCompat> {
        // The list is read at emission time, so a list change that keeps the default locale the
        // same emits nothing here.
        return localeUpdates().map { locale -> LocaleListCompat.getDefault() }.distinctUntilChanged()
    }
}
