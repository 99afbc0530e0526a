/*
 * Turns broadcast intents into streams of Unit, either from system-wide broadcasts through the
 * Context or from in-process ones through LocalBroadcastManager. Each subscription registers its
 * own receiver, with a filter for the given actions, and unregisters it on dispose.
 */
package com.yandex.dalveto.androidapp.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AndroidBroadcastManager(private val context: Context) : BroadcastManager {

    /**
     * The instance is fetched on the first local subscription, not at construction.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    private fun createIntentFilter(actions: Array<out String>) = IntentFilter().apply {
        actions.forEach { addAction(it) }
    }

    private fun createReceiver(emitter: ObservableEmitter<in Unit>): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent's contents are dropped, and subscribers learn only that one of the
            // actions arrived.
            emitter.onNext(Unit)
        }
    }

    override fun globalEvents(vararg actions: String): Observable<Unit> {
        return Observable.create { emitter ->
            val receiver = createReceiver(emitter)
            val intentFilter = createIntentFilter(actions)
            context.registerReceiver(receiver, intentFilter)
            // This unregisters the receiver when the subscription is disposed. Without it, the
            // receiver would stay registered and keep emitting into a finished emitter.
            emitter.setCancellable { context.unregisterReceiver(receiver) }
        }
    }

    override fun localEvents(vararg actions: String): Observable<Unit> {
        return Observable.create { emitter ->
            val receiver = createReceiver(emitter)
            val intentFilter = createIntentFilter(actions)
            localBroadcastManager.registerReceiver(receiver, intentFilter)
            emitter.setCancellable { localBroadcastManager.unregisterReceiver(receiver) }
        }
    }
}
