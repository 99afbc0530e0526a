package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher

/**
 * Callers pass lambdas, so message strings are never built.
 */
internal object RecyclerPrefetchingLogger {
    private const val LOGGING_ENABLED = true

    // No-op: the message supplier is never invoked.
    fun log(text: () -> String) {
    }
}
