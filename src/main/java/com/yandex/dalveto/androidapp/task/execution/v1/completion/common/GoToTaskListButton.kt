/*
 * Button whose look follows screen orientation. On each configuration change it uses a borderless
 * background with black widget text in landscape, and the primary button background with primary
 * text otherwise. The text color is resolved against the context theme. The three constructors
 * only forward to AppCompatButton, which lets the button be built from code or inflated from XML.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.yandex.dalveto.androidapp.R

class GoToTaskListButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun applyConfigurationAttributes(configuration: Configuration) {
        // Any value that is not landscape, including undefined, gets the primary styling.
        val isLandscape = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        @ColorRes val textColor: Int
        @DrawableRes val background: Int
        if (isLandscape) {
            textColor = R.color.crowd_font_widget_black
            background = R.drawable.crowd_bg_button_borderless
        } else {
            textColor = R.color.crowd_font_button_primary
            background = R.drawable.crowd_bg_button_primary
        }

        setTextColor(ResourcesCompat.getColor(resources, textColor, context.theme))
        setBackgroundResource(background)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The styling is set here, after the superclass has handled the change.
        applyConfigurationAttributes(newConfig)
    }
}
