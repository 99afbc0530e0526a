package com.yandex.dalveto.androidapp.splash

import androidx.appcompat.app.AppCompatActivity

/**
 * Mirrors the activity lifecycle. Dialog clicks arrive only after showMissingCacheDialog.
 */
interface SplashScreenPresenter {
    fun onCreate(activity: AppCompatActivity)
    fun onStart(activity: AppCompatActivity)
    fun onStop()
    fun onRefreshDialogButtonClick()
    fun onLogoutDialogButtonClick()
}
