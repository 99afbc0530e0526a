/*
 * A distinct SharedPreferences type that holds mocked location provider flags for each assignment.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import android.content.SharedPreferences

interface MockLocationProviderStatePreferences : SharedPreferences
