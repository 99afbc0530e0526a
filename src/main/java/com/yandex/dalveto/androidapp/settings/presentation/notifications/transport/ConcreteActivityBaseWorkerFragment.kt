/*
 * Base for fragments that need their host activity as a specific AppCompatActivity subtype A,
 * checking at attach time that an activity is present and returning it already cast.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.yandex.dalveto.androidapp.BaseWorkerFragment

abstract class ConcreteActivityBaseWorkerFragment<A : AppCompatActivity> : BaseWorkerFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called only for its side effect, so a detached fragment fails here rather than later;
        // requireActivity throws IllegalStateException when there is no host.
        requireTypedActivity() //Assert activity is not null!
    }

    fun requireTypedActivity(): A {
        @Suppress("UNCHECKED_CAST")
        return this.requireActivity() as A
    }
}
