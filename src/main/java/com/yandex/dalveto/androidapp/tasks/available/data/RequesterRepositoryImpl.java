/*
 * Stores requesters and their localised names in two tables and rebuilds the combined domain
 * objects from them. Reads come from an observable that fires whenever either table is
 * invalidated; on each event it joins all name rows to all requester rows on the io scheduler.
 * Writes turn each domain object into one requester row plus one name row per language. Both write
 * methods run inside a transaction and on the io scheduler.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao;
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao;
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity;
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequesterRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;

public final class RequesterRepositoryImpl implements RequesterRepository {

    private final RequesterDao requesterDao;
    private final RequesterNameDao requesterNameDao;
    /**
     * Its invalidation events for the two tables are what drive re-reading in
     * getRequestersUpdates.
     */
    private final DataSourceInvalidationTracker invalidationTracker;
    /**
     * Provides the transformer that wraps each write in a single database transaction.
     */
    private final TransactionManager transactionManager;

    public RequesterRepositoryImpl(RequesterDao requesterDao, RequesterNameDao requesterNameDao, DataSourceInvalidationTracker invalidationTracker, TransactionManager transactionManager) {
        this.requesterDao = requesterDao;
        this.requesterNameDao = requesterNameDao;
        this.invalidationTracker = invalidationTracker;
        this.transactionManager = transactionManager;
    }

    public Observable<List<LightweightRequesterInfo>> getRequestersUpdates() {
        // Any change to either table triggers a full re-read of both. distinctUntilChanged
        // suppresses a list that equals the previous emission, so unrelated writes that leave the
        // data unchanged emit nothing.
        Observable<List<LightweightRequesterInfo>> distinctUntilChanged = RxAdapter.createObservable(this.invalidationTracker, "requesters", "requester_names").observeOn(Schedulers.io()).map(new Function<Object, List<LightweightRequesterInfo>>() {
            public List<LightweightRequesterInfo> apply(Object it) {
                Iterable<RequesterNameEntity> nameEntities = RequesterRepositoryImpl.this.requesterNameDao.selectAll();
                // LinkedHashMap keeps requesters in the order their first name row appeared.
                Map<String, List<RequesterNameEntity>> entitiesByRequester = new LinkedHashMap<>();
                for (RequesterNameEntity entity : nameEntities) {
                    String requesterId = entity.getRequesterId();
                    List<RequesterNameEntity> group = entitiesByRequester.get(requesterId);
                    if (group == null) {
                        group = new ArrayList<>();
                        entitiesByRequester.put(requesterId, group);
                    }
                    group.add(entity);
                }
                Map<String, Map<Language.Code, String>> namesByRequester = new LinkedHashMap<>(MapsKt.mapCapacity(entitiesByRequester.size()));
                for (Map.Entry<String, List<RequesterNameEntity>> entry : entitiesByRequester.entrySet()) {
                    // Names with an unknown language code are skipped.
                    Map<Language.Code, String> nameByLang = MapsKt.toMap(SequencesKt.mapNotNull(CollectionsKt.asSequence(entry.getValue()), RequesterRepositoryImpl$getRequestersUpdates$1$requesterNameEntities$2$1.INSTANCE));
                    namesByRequester.put(entry.getKey(), nameByLang);
                }
                // The result follows the requester table, so name rows whose requester id has no
                // requester row are dropped.
                Iterable<RequesterEntity> requesterEntities = RequesterRepositoryImpl.this.requesterDao.selectAll();
                // collectionSizeOrDefault uses the real size when the DAO returns a Collection,
                // and 10 otherwise.
                List<LightweightRequesterInfo> requesters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requesterEntities, 10));
                for (RequesterEntity entity : requesterEntities) {
                    Map<Language.Code, String> nameByLang = namesByRequester.get(entity.getUid());
                    // A requester with no name rows still appears, with an empty name map.
                    if (nameByLang == null) {
                        nameByLang = MapsKt.emptyMap();
                    }
                    requesters.add(new LightweightRequesterInfo(entity.getUid(), nameByLang, entity.isTrusted()));
                }
                return requesters;
            }
        }).distinctUntilChanged();
        return distinctUntilChanged;
    }

    /**
     * Adds or overwrites the given requesters without removing others. What happens on a key
     * conflict depends on the DAO insert strategy.
     */
    public Completable save(final List<LightweightRequesterInfo> requesters) {
        Completable completable = Completable.fromAction(new Action() {
            public void run() {
                List<RequesterEntity> requesterEntities = new ArrayList<>(requesters.size());
                // The capacity assumes about two names per requester; it is only a sizing hint.
                List<RequesterNameEntity> nameEntities = new ArrayList<>(requesters.size() * 2);
                for (LightweightRequesterInfo info : requesters) {
                    requesterEntities.add(RequesterRepositoryImpl.this.convertToRequesterEntitiy(info));
                    nameEntities.addAll(RequesterRepositoryImpl.this.convertToRequesterNameEntities(info));
                }
                RequesterRepositoryImpl.this.requesterDao.insertAll(requesterEntities);
                RequesterRepositoryImpl.this.requesterNameDao.insertAll(nameEntities);
            }
        }).compose(this.transactionManager.asCompletableTransformer()).subscribeOn(Schedulers.io());
        return completable;
    }

    /**
     * Makes the stored set match the given list. Requesters missing from the list are deleted
     * first, then the list is inserted, all in one transaction.
     */
    public Completable replaceAll(final List<LightweightRequesterInfo> requesters) {
        Completable completable = Completable.fromAction(new Action() {
            public void run() {
                List<String> ids = new ArrayList<>(requesters.size());
                List<RequesterEntity> requesterEntities = new ArrayList<>(requesters.size());
                List<RequesterNameEntity> nameEntities = new ArrayList<>(requesters.size() * 2);
                for (LightweightRequesterInfo info : requesters) {
                    ids.add(info.getId());
                    requesterEntities.add(RequesterRepositoryImpl.this.convertToRequesterEntitiy(info));
                    nameEntities.addAll(RequesterRepositoryImpl.this.convertToRequesterNameEntities(info));
                }
                // Deletion must come before insertion so the rows just written are never matched
                // by the delete.
                RequesterRepositoryImpl.this.requesterDao.deleteNotIn(ids);
                RequesterRepositoryImpl.this.requesterDao.insertAll(requesterEntities);
                RequesterRepositoryImpl.this.requesterNameDao.insertAll(nameEntities);
            }
        }).compose(this.transactionManager.asCompletableTransformer()).subscribeOn(Schedulers.io());
        return completable;
    }

    /**
     * Produces one name row per map entry, storing the language as its enum constant name. The
     * read path turns this back into a code through valueOrNull.
     */
    private final List<RequesterNameEntity> convertToRequesterNameEntities(LightweightRequesterInfo info) {
        Map<Language.Code, String> nameByLang = info.getNameByLang();
        List<RequesterNameEntity> entities = new ArrayList<>(nameByLang.size());
        Iterator<Map.Entry<Language.Code, String>> it = nameByLang.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Language.Code, String> entry = it.next();
            // Mask 1 leaves the entity id at its default value.
            entities.add(new RequesterNameEntity(0L, info.getId(), entry.getKey().name(), entry.getValue(), 1, null));
        }
        return entities;
    }

    /**
     * Only id and trusted flag are stored here; names go to the separate name table.
     */
    private final RequesterEntity convertToRequesterEntitiy(LightweightRequesterInfo info) {
        return new RequesterEntity(info.getId(), info.isTrusted());
    }
}
