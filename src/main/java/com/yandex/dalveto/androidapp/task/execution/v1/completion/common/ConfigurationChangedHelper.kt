/*
 * Swaps a ConstraintLayout's constraints to fit a new configuration by loading the layout resource
 * constraintLayoutId through a context made for that configuration. Loaded sets are cached by
 * orientation value and reused on later changes.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.dalveto.androidapp.R

class ConfigurationChangedHelper(
    @param:IdRes private val constraintLayoutId: Int
) {

    private val constraintSets: MutableMap<Int, ConstraintSet> = LinkedHashMap()

    private fun getConstraintSet(base: Context, configuration: Configuration): ConstraintSet {
        return constraintSets.getOrPut(configuration.orientation) {
            // Resources come from the passed configuration rather than from the view's own
            // context, so the layout variant that gets loaded follows that configuration.
            val configurationContext = base.createConfigurationContext(configuration).apply {
                setTheme(R.style.Theme_Crowd)
            }

            ConstraintSet()
                .apply {
                    load(configurationContext, constraintLayoutId)
                }
        }
    }

    fun onConfigurationChanged(constraintLayout: ConstraintLayout, config: Configuration) {
        getConstraintSet(constraintLayout.context, config).applyTo(constraintLayout)
    }
}
