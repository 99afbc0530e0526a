package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each policy turns a ChainContext into one stream. Network values (T1) reach subscribers only by
 * being saved and then read back from the cache as T2.
 */
public enum CachePolicy {
    // Emits only what the cache holds.
    ONLY_IF_CACHED{
        @Override
        public <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.getFromCache();
        }
    },
    // Fetches from the network, saves the result, then reads the cache.
    NO_CACHE {
        @Override
        public <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // andThen subscribes to the cache only after save completes. A network or save error
            // ends the chain with no cache read.
            Observable<T2> chain = context.getFromNetwork()
                    .flatMapCompletable(new CachePolicy$NO_CACHE$buildChain$1(context)::invoke)
                    .andThen(context.getFromCache());
            Intrinsics.checkNotNullExpressionValue(chain, "context.getFromNetwork()\u2026n(context.getFromCache())");
            return chain;
        }
    },
    // Emits the first cached value if it is not empty, then the refreshed one.
    STALE_WHILE_REVALIDATE {
        @Override
        public <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Observable<T2> chain = context.getFromCache()
                    .firstOrError()
                    .flatMapObservable(value -> {
                        // The network fetch always runs, even when the cached value is emitted
                        // first.
                        final Observable<T2> noCache = NO_CACHE.buildChain(context);
                        return context.isNotEmpty(value)
                                ? noCache.startWith(value)
                                : noCache;
                    });
            Intrinsics.checkNotNullExpressionValue(chain, "context.getFromCache()\n \u2026      }\n                }");
            return chain;
        }
    },
    // Uses cached values while they are not empty, otherwise falls back to the network.
    DEFAULT {
        @Override
        public <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // takeWhile stops at the first empty value. The network is used only if nothing
            // passed, so a later empty value just completes the stream.
            Observable<T2> switchIfEmpty = context.getFromCache()
                    .takeWhile(new CachePolicy$DEFAULT$buildChain$1(context)::isNotEmpty)
                    .switchIfEmpty(NO_CACHE.buildChain(context));
            Intrinsics.checkNotNullExpressionValue(switchIfEmpty, "context.getFromCache()\n \u2026ACHE.buildChain(context))");
            return switchIfEmpty;
        }
    };

    public abstract <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context);
}
