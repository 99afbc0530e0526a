/*
 * Contract that the splash activity drives: lifecycle calls plus the two buttons of the
 * missing-cache dialog.
 */
package com.yandex.dalveto.androidapp.splash

import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.BaseActivity

interface SplashScreenPresenter {
    fun onCreate(activity: AppCompatActivity)
    fun onStart(activity: BaseActivity)
    fun onStop()
    fun onRefreshDialogButtonClick()
    fun onLogoutDialogButtonClick()
}
