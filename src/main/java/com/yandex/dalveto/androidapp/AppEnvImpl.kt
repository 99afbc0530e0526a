/*
 * Supplies the backend URL, web URL and cookie domain, each built on first read from the optional
 * local backend URL or fixed defaults and then cached. Each cache adds itself to one shared list
 * when it is created, so invalidate() can clear all of them at once. LanguageChangeReceiver calls
 * invalidate() when the locale changes, so the web URL is rebuilt with the newly localized string
 * resource on its next read.
 */
package com.yandex.dalveto.androidapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.net.URI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AppEnvImpl(
    private val context: Context,
    private val localBackendUrl: String? = null
) : AppEnv {
    private val resettables = ArrayList<Resettable>()
    /**
     * Each ResettableLazy adds itself to resettables in its init block, so all three caches must
     * be declared after this list is initialised.
     */
    private val backendUrlLazy = ResettableLazy(resettables) { localBackendUrl ?: "${SCHEME}api-ui.taskhub.example" }
    private val webUrlLazy = ResettableLazy(resettables) {
        "${localBackendUrl ?: "${SCHEME}we.taskhub.example"}${context.getString(R.string.web_links_localization_param)}"
    }
    private val cookieDomainLazy = ResettableLazy(resettables) { localBackendUrl?.let { URI(it).host } ?: "taskhub.example" }

    override val backendUrl: String by backendUrlLazy
    override val cookieDomain: String by cookieDomainLazy
    override val webUrl: String by webUrlLazy

    override fun invalidate() {
        resettables.forEach { it.reset() }
    }

    companion object {
        private const val SCHEME = "https://"
    }

    class LanguageChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                DalvetoApplication.getInjectManager()
                    .mainComponent
                    .appEnv
                    .invalidate()
            }
        }
    }

    private interface Resettable {
        fun reset()
    }

    private class ResettableLazy<T : Any>(
        resettables: MutableList<Resettable>,
        private val initializer: () -> T
    ) : ReadOnlyProperty<Any?, T>, Resettable {

        companion object {
            /**
             * This private object marks an empty cache; it can never equal a stored value, because
             * T is non-null and no caller can see the object.
             */
            private val UNINITIALIZED_VALUE = Any()
        }

        @Volatile
        private var value: Any = UNINITIALIZED_VALUE

        init {
            resettables.add(this)
        }

        /**
         * The fast path reads the volatile field without locking; on a miss, the value is checked
         * again under the lock, so concurrent first readers run the initializer only once.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val cachedValue = value
            if (cachedValue !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return cachedValue as T
            }

            return synchronized(this) {
                val lockedValue = value
                if (lockedValue !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST")
                    lockedValue as T
                } else {
                    val typedValue = initializer()
                    value = typedValue
                    typedValue
                }
            }
        }

        /**
         * This only empties the cache; the initializer runs again on the next getValue call, not
         * here.
         */
        override fun reset() {
            synchronized(this) {
                value = UNINITIALIZED_VALUE
            }
        }
    }
}
