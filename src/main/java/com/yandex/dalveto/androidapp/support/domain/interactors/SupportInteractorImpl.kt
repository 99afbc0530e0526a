/*
 * Parses the support item tree from a resource on the io scheduler, searches it by key, and hands
 * forum URL resolution to ForumUrlResolver.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.support.structure.model.StructureParser
import com.yandex.dalveto.androidapp.support.structure.model.dto.CompositeSupportItem
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SupportInteractorImpl(
        private val structureParser: StructureParser,
        private val forumUrlResolver: ForumUrlResolver
) : SupportInteractor {

    /**
     * Parse failures are replaced by the Single from SUPPORT_GET_SUPPORT_ITEM.wrapSingle().
     */
    override fun getSupportItem(resId: Int): Single<SupportItem> =
            Single.fromCallable { structureParser.parse(resId) }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(SettingsOperation.SUPPORT_GET_SUPPORT_ITEM.wrapSingle())

    override fun findSupportItem(resId: Int, key: String): Single<SupportItem> {
        // When no item carries the key, the parsed root is returned rather than an error.
        return getSupportItem(resId).map { findItemByKey(it, key) ?: it }
    }

    override fun resolveForumUrl() = forumUrlResolver.resolve()

    /**
     * Depth-first search that checks a node before its children, so with duplicate keys the first
     * found wins; e.g. for root a with children b and c, key c visits a, then all of b's subtree,
     * then c.
     */
    private fun findItemByKey(parentItem: SupportItem, key: String): SupportItem? {
        if (parentItem.key == key) {
            return parentItem
        }
        if (parentItem is CompositeSupportItem) {
            for (offspringItem in parentItem.items) {
                val item = findItemByKey(offspringItem, key)
                if (item != null) {
                    return item
                }
            }
        }
        return null
    }
}
