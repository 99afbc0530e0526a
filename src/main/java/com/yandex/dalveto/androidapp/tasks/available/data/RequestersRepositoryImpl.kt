/*
 * Stores requesters and their per-language names in two tables and rebuilds
 * LightweightRequesterInfo lists from them. replace makes the stored requesters match a new list
 * by deleting missing ids, while save only inserts; both run inside
 * transactionManager.runInTransaction on the io scheduler. getRequestersUpdates rebuilds the whole
 * list each time the tracker observable for the requesters and requester_names tables emits.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterDao
import com.yandex.dalveto.androidapp.tasks.available.data.daos.RequesterNameDao
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterEntity
import com.yandex.dalveto.androidapp.tasks.available.data.entities.RequesterNameEntity
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequestersRepository
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RequestersRepositoryImpl(
    private val requesterDao: RequesterDao,
    private val requesterNameDao: RequesterNameDao,
    private val invalidationTracker: DataSourceInvalidationTracker,
    private val transactionManager: TransactionManager
) : RequestersRepository {

    override fun getRequestersUpdates(): Observable<List<LightweightRequesterInfo>> {
        // Both selects run on the io scheduler, and distinctUntilChanged at the end drops a
        // rebuilt list equal to the one last emitted, so emissions that change nothing reach no
        // subscriber.
        return RxAdapter.createObservable(invalidationTracker, "requesters", "requester_names").observeOn(Schedulers.io()).map {
            // Groups name rows by requester id and folds each group into one JSONObject keyed by
            // language code, since put returns the same object; rows for ru and en give two keys,
            // and a repeated code keeps the last row's name. Each object is then turned into a
            // LocalizedString.
            val requesterNames = requesterNameDao.selectAll()
                .groupBy { it.requesterId }
                .mapValues { it.value.fold(JSONObject()) { json, rn -> json.put(rn.languageCode, rn.localizedName) } }
                .mapValues { LocalizedStringConverter.deserialize(it.value, false) }

            requesterDao.selectAll()
                .map {
                    // A requester with no name rows gets LocalizedString.EMPTY rather than
                    // failing.
                    LightweightRequesterInfo(
                        it.uid, requesterNames[it.uid] ?: LocalizedString.EMPTY, it.isTrusted
                    )
                }
        }.distinctUntilChanged()
    }

    override fun replace(requesters: List<LightweightRequesterInfo>): Completable {
        return Completable.fromAction {
            transactionManager.runInTransaction {
                val ids = ArrayList<String>(requesters.size)
                val requesterEntities = ArrayList<RequesterEntity>(requesters.size)
                // Twice the requester count is only a starting capacity; the list grows if
                // requesters carry more names.
                val requesterNameEntities = ArrayList<RequesterNameEntity>(requesters.size * 2)

                requesters.forEach {
                    ids.add(it.id)
                    requesterEntities.add(convertToRequesterEntitiy(it))
                    requesterNameEntities.addAll(convertToRequesterNameEntities(it))
                }
                // Deleting requesters whose id is not in the new list, then inserting all of them,
                // leaves the table matching the given list.
                requesterDao.deleteNotIn(ids)
                requesterDao.insertAll(requesterEntities)
                requesterNameDao.insertAll(requesterNameEntities)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun save(requesters: List<LightweightRequesterInfo>): Completable {
        return Completable.fromAction {
            transactionManager.runInTransaction {
                val requesterEntities = ArrayList<RequesterEntity>(requesters.size)
                val requesterNameEntities = ArrayList<RequesterNameEntity>(requesters.size * 2)
                requesters.forEach {
                    requesterEntities.add(convertToRequesterEntitiy(it))
                    requesterNameEntities.addAll(convertToRequesterNameEntities(it))
                }
                // Unlike replace, nothing is deleted, so requesters already stored but absent from
                // this list stay.
                requesterDao.insertAll(requesterEntities)
                requesterNameDao.insertAll(requesterNameEntities)
            }
        }.subscribeOn(Schedulers.io())
    }


    private fun convertToRequesterEntitiy(requester: LightweightRequesterInfo): RequesterEntity {
        return RequesterEntity(requester.id, requester.isTrusted)
    }

    private fun convertToRequesterNameEntities(requester: LightweightRequesterInfo): List<RequesterNameEntity> {
        // Makes one name row per language id of the name, storing the id's value as the language
        // code that getRequestersUpdates later groups and keys by.
        return requester.name.languageIds().map {
            RequesterNameEntity(
                requesterId = requester.id,
                languageCode = it.value,
                localizedName = requester.name.getValue(it)
            )
        }
    }
}
