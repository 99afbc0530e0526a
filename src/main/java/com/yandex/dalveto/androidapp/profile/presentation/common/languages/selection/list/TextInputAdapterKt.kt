/*
 * Builds a TextInputAdapter from the given delegates. It pairs a delegates manager with a differ
 * configuration that compares items through AdapterItemDiffCallback.
 */
@file:JvmName("TextInputAdapterKt")

package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItemDiffCallback
import com.yandex.crowd.core.adapterdelegates.DelegatesManagerFactory
import com.yandex.crowd.core.adapterdelegates.DifferConfigFactory

fun textInputAdapterOf(vararg delegates: AdapterDelegate) = TextInputAdapter(
    delegatesManager = DelegatesManagerFactory.create(*delegates),
    differConfig = DifferConfigFactory.create(AdapterItemDiffCallback())
)
