package com.yandex.dalveto.androidapp.resources.experiments.data

import android.content.SharedPreferences

/**
 * The preferences file of the experiments the app sets up on the device itself.
 */
interface LocalExperimentsPreferences : SharedPreferences
