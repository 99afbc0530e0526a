/*
 * Builds the rating and similar data streams from four cache strategies. Each constant's
 * buildChain combines a ChainContext's cache read, network fetch, emptiness test and save into one
 * Observable. STALE_WHILE_REVALIDATE and DEFAULT reuse NO_CACHE as their network part. The two
 * nested classes wrap a context as Kotlin Function1 objects, so that save and isNotEmpty can be
 * passed as RxJava callbacks.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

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
            // The fetched value goes to save. Only when that Completable completes does andThen
            // subscribe to the cache read, so subscribers see the cache as it is after the save,
            // never the network value itself. If the fetch or the save fails, the chain ends with
            // that error and the cache is not read.
            Observable<T2> chain = context.getFromNetwork()
                    .flatMapCompletable(new SaveReference(context)::invoke)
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
            // firstOrError keeps only the first cache emission, and an empty cache ends the chain
            // with an error. For example, a cached 4.5 that passes isNotEmpty is emitted first,
            // followed by whatever NO_CACHE reads back.
            Observable<T2> chain = context.getFromCache()
                    .firstOrError()
                    .flatMapObservable(value -> {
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
            // takeWhile passes cached values until the first one isNotEmpty rejects, and then
            // completes. switchIfEmpty subscribes to the NO_CACHE chain only if no value got
            // through. A rejection after at least one accepted value simply ends the stream,
            // without a network call. The fallback chain is built here, but it is subscribed only
            // when it is needed.
            Observable<T2> switchIfEmpty = context.getFromCache()
                    .takeWhile(new IsNotEmptyReference(context)::isNotEmpty)
                    .switchIfEmpty(NO_CACHE.buildChain(context));
            Intrinsics.checkNotNullExpressionValue(switchIfEmpty, "context.getFromCache()\n \u2026ACHE.buildChain(context))");
            return switchIfEmpty;
        }
    };

    public abstract <T1, T2> Observable<T2> buildChain(ChainContext<T1, T2> context);

    /**
     * Forwards invoke to save on the wrapped context. The raw types let the network value reach
     * save without a cast.
     */
    static final class SaveReference extends FunctionReferenceImpl implements Function1 {
        SaveReference(ChainContext chainContext) {
            super(1, chainContext, ChainContext.class, "save", "save(Ljava/lang/Object;)Lio/reactivex/Completable;", 0);
        }

        @Override
        public final Completable invoke(Object value) {
            return ((ChainContext) this.receiver).save(value);
        }
    }

    /**
     * Forwards to isNotEmpty on the wrapped context. invoke boxes the boolean to fit Function1,
     * and the typed isNotEmpty method serves as the takeWhile predicate.
     */
    static final class IsNotEmptyReference extends FunctionReferenceImpl implements Function1 {
        IsNotEmptyReference(ChainContext chainContext) {
            super(1, chainContext, ChainContext.class, "isNotEmpty", "isNotEmpty(Ljava/lang/Object;)Z", 0);
        }

        @Override
        public Object invoke(Object value) {
            return isNotEmpty(value);
        }

        public final boolean isNotEmpty(Object value) {
            return ((ChainContext) this.receiver).isNotEmpty(value);
        }
    }
}
