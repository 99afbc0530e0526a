/*
 * Supplies the forum web URL as a Single.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import io.reactivex.Single

interface ForumUrlResolver {

    fun resolve(): Single<String>

}
