/*
 * Loads the support item tree parsed from a resource id, finds an item by key in it, and resolves
 * the forum URL.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem
import io.reactivex.Single

interface SupportInteractor {

    fun getSupportItem(resId: Int): Single<SupportItem>

    fun findSupportItem(resId: Int, key: String): Single<SupportItem>

    fun resolveForumUrl(): Single<String>

}
