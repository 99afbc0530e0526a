/*
 * Builds the warning empty-state view from string resource ids and optional click handlers.
 * Callers chain the setters, each of which returns the same builder, and then call build. build
 * inflates a new layout on each call and copies the stored title, HTML description and button
 * texts into it. Whether a button is visible and clickable depends on whether its listener was
 * set. A button whose setter was never called therefore stays hidden.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import html.HtmlText as HtmlCompat

class WarningEmptyStateViewBuilder constructor(val context: Context) {
    private var titleResId: Int = R.string.available_tasks_warning_empty_state_title
    private var descriptionResId: Int = R.string.empty
    private var primaryButtonResId: Int = R.string.empty
    private var secondaryButtonResId: Int = R.string.empty
    private var primaryButtonClickListener: ((View) -> Unit)? = null
    private var secondaryButtonClickListener: ((View) -> Unit)? = null

    fun title(resId: Int): WarningEmptyStateViewBuilder {
        this.titleResId = resId
        return this
    }

    fun description(resId: Int): WarningEmptyStateViewBuilder {
        this.descriptionResId = resId
        return this
    }

    fun primaryButton(primaryButtonResId: Int, clickListener: ((View) -> Unit)): WarningEmptyStateViewBuilder {
        this.primaryButtonResId = primaryButtonResId
        this.primaryButtonClickListener = clickListener
        return this
    }

    /**
     * If only a listener is given, the text defaults to the write-to-support string. Because the
     * listener is the last parameter, it can be passed as a trailing lambda.
     */
    fun secondaryButton(
        secondaryButtonResId: Int = R.string.write_to_support_button,
        clickListener: (View) -> Unit
    ): WarningEmptyStateViewBuilder {
        this.secondaryButtonResId = secondaryButtonResId
        this.secondaryButtonClickListener = clickListener
        return this
    }

    fun build(): View {
        // With a null root, the layout's root layout params are not applied and the returned view
        // has no parent, so the caller must attach it.
        val view = LayoutInflater.from(context).inflate(R.layout.available_tasks_warning_empty_state, null)

        view.findViewById<TextView>(Ids.title).setText(titleResId)

        // The description is HTML text; its links are made clickable
        val descriptionTxtView = view.findViewById<TextView>(Ids.description)
        // The string is loaded through the text view's context and passed through prepareHtml
        // before it is parsed.
        val smallerText = HtmlCompat.prepareHtml(descriptionTxtView.context.getString(descriptionResId))
        descriptionTxtView.setText(HtmlCompat.fromHtml(smallerText))
        BetterLinkMovementMethod.linkifyHtml(descriptionTxtView)

        // A button is shown only when a click listener was set for it
        view.findViewById<Button>(Ids.primaryButton).apply {
            setText(primaryButtonResId)
            // The Kotlin function is wrapped in a View.OnClickListener. When no listener is set,
            // null is passed and the button gets no handler.
            setOnClickListener(primaryButtonClickListener?.let { listener ->
                View.OnClickListener {
                    listener(it)
                }
            })
            visibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(primaryButtonClickListener != null)
        }

        view.findViewById<Button>(Ids.secondaryButton).apply {
            setText(secondaryButtonResId)
            setOnClickListener(secondaryButtonClickListener?.let { listener ->
                View.OnClickListener {
                    listener(it)
                }
            })
            visibility = ViewUtils.VISIBLE_GONE_TRANSFORMER(secondaryButtonClickListener != null)
        }

        return view
    }

}
