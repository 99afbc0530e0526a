/*
 * Reified shortcuts that supply the class argument, so getParcelable<Foo>("k") calls
 * getParcelable("k", Foo::class.java).
 */
@file:JvmName("SavedStateHandlerKt")

package com.yandex.dalveto.androidapp.auth.keycloak.utils

import android.os.Parcelable
import java.io.Serializable

internal inline fun <reified T : Parcelable> SavedStateHandler.getParcelable(key: String): T? {
    return getParcelable(key, T::class.java)
}

internal inline fun <reified T : Serializable> SavedStateHandler.getSerializable(key: String): T? {
    return getSerializable(key, T::class.java)
}
