/*
 * Keeps the last seen installation source in shared preferences as two entries: a flag saying
 * something was saved, and the source string itself. Reads and writes are wrapped in lazy Rx
 * sources, so the preferences are only touched once those are subscribed.
 */
package com.yandex.dalveto.androidapp.installsource.data

import android.content.SharedPreferences

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.installsource.domain.entities.InstallationSource
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository



import io.reactivex.Completable
import io.reactivex.Maybe

class InstallationSourceInfoRepositoryImpl(
    val sharedPreferences: SharedPreferences
) : InstallationSourceInfoRepository {

    companion object {
        private const val HAS_SAVED_SOURCE_FIELD = "has_saved_source"
        private const val INSTALLATION_SOURCE_FIELD = "installation_source"
    }

    /**
     * Emits nothing while the flag is unset; once it is set, it emits an entity even if the stored
     * string is null, so a saved null source stays distinct from nothing saved.
     */
    override fun getInstallationSourceInfo(): Maybe<InstallationSource> = Maybe.fromCallable {
        if (sharedPreferences.getBoolean(HAS_SAVED_SOURCE_FIELD, false))
            InstallationSource(sharedPreferences.getString(INSTALLATION_SOURCE_FIELD, null))
        else
            null
    }

    override fun saveInstallationSourceInfo(installationSourceEntity: InstallationSource): Completable =
        Completable.fromAction {
            // Both keys go into one edit, so the flag and the string change together.
            sharedPreferences.edit {
                putBoolean(HAS_SAVED_SOURCE_FIELD, true)
                putString(INSTALLATION_SOURCE_FIELD, installationSourceEntity.previousInstallationSource)
            }
        }

}
