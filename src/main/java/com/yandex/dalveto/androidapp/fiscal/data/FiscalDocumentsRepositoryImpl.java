/*
 * Exposes the worker's verification documents as a stream that reads from the local store and
 * refreshes that store from the network. Subscribing to the merged stream subscribes to both
 * branches. The cache branch re-reads record 1 each time the invalidation tracker signals a change
 * to the verification_documents table. The cloud branch fetches once and writes the result through
 * the DAO; the fetched value itself is discarded, so subscribers see it only if the cache branch
 * emits after the insert.
 */
package com.yandex.dalveto.androidapp.fiscal.data;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.fiscal.data.api.FiscalApi;
import com.yandex.dalveto.androidapp.fiscal.data.dao.VerificationDocumentsDao;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalDocumentsRepository;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class FiscalDocumentsRepositoryImpl implements FiscalDocumentsRepository {
    private final FiscalApi fiscalApi;
    private final DataSourceInvalidationTracker invalidationTracker;
    private final VerificationDocumentsDao verificationDocumentsDao;

    public FiscalDocumentsRepositoryImpl(FiscalApi fiscalApi, VerificationDocumentsDao verificationDocumentsDao, DataSourceInvalidationTracker invalidationTracker) {
        Intrinsics.checkNotNullParameter(fiscalApi, "fiscalApi");
        Intrinsics.checkNotNullParameter(verificationDocumentsDao, "verificationDocumentsDao");
        Intrinsics.checkNotNullParameter(invalidationTracker, "invalidationTracker");
        this.fiscalApi = fiscalApi;
        this.verificationDocumentsDao = verificationDocumentsDao;
        this.invalidationTracker = invalidationTracker;
    }

    @Override // FiscalDocumentsRepository
    public Observable<Optional<VerificationDocuments>> verificationDocumentsUpdates() {
        // cloud errors are swallowed so that cached updates keep flowing
        Observable<Optional<VerificationDocuments>> updates = fetchVerificationDocumentsFromCache().mergeWith(fetchVerificationDocumentsFromCloud().ignoreElement().onErrorComplete());
        Intrinsics.checkNotNullExpressionValue(updates, "fetchVerificationDocumen…ErrorComplete()\n        )");
        return updates;
    }

    private final Single<VerificationDocuments> fetchVerificationDocumentsFromCloud() {
        return this.fiscalApi.fetchVerificationDocuments().doOnSuccess(new Consumer<VerificationDocuments>() {
            @Override
            public final void accept(VerificationDocuments documents) {
                // The insert runs as a side effect before the Single succeeds; if it throws, the
                // cloud branch errors and onErrorComplete then ends it quietly.
                FiscalDocumentsRepositoryImpl.this.verificationDocumentsDao.insert(documents);
            }
        });
    }

    private final Observable<Optional<VerificationDocuments>> fetchVerificationDocumentsFromCache() {
        // Table change notifications are moved to the io scheduler, so the DAO read in map below
        // runs on an io thread.
        Observable<?> changes = RxAdapter.createObservable(this.invalidationTracker, "verification_documents").observeOn(Schedulers.io());
        // re-read the stored documents on every table change
        Observable<Optional<VerificationDocuments>> cachedDocuments = changes.map(new Function<Object, Optional<VerificationDocuments>>() {
            @Override
            public final Optional<VerificationDocuments> apply(Object it) {
                // The id is fixed at 1, so every emission reads the same single record; toOptional
                // lets a missing record pass through map, which in RxJava 2 may not return null.
                return CoreUtils.toOptional(FiscalDocumentsRepositoryImpl.this.verificationDocumentsDao.selectById(1L));
            }
        });
        Intrinsics.checkNotNullExpressionValue(cachedDocuments, "RxAdapter.createObservab…oOptional()\n            }");
        return cachedDocuments;
    }
}
