/*
 * Wraps a view binding for a collapsible warning panel and exposes its title, body text and two
 * buttons as properties and listener setters. Tapping the title toggles the extra section between
 * collapse and expand, and each of those also swaps the title's arrow icon. show and hide act on
 * the whole root view and leave the collapsed state alone. A shared click listener opens an email
 * composer addressed to a support address, or opens a troubleshooting page when no app can handle
 * the email intent.
 */
package com.yandex.dalveto.androidapp.tasks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.NotTrustedWarningLayoutBinding

/**
 * Controller for not trusted warning layout
 */
class NotTrustedWarningViewController(val binding: NotTrustedWarningLayoutBinding) {

    var title: CharSequence
        get() = binding.textViewTitle.text
        set(value) {
            binding.textViewTitle.text = value
        }

    val textView: TextView
        get() = binding.textViewText

    var text: CharSequence
        get() = binding.textViewText.text
        set(value) {
            binding.textViewText.text = value
        }

    var mainButtonText: CharSequence
        get() = binding.buttonMain.text
        set(text) {
            binding.buttonMain.text = text
        }

    var isMainButtonVisible: Boolean
        get() = binding.buttonMain.isVisible
        set(visible) {
            binding.buttonMain.visibility = if (visible) View.VISIBLE else View.GONE
        }

    fun setMainButtonClickListener(onClick: ((View) -> Unit)?) {
        // Adapts the Kotlin lambda to a click listener. A null lambda passes null, which clears
        // any listener already on the button.
        binding.buttonMain.setOnClickListener(onClick?.let { listener -> { view: View -> listener(view) } })
    }

    fun setMainButtonClickListener(listener: View.OnClickListener?) {
        binding.buttonMain.setOnClickListener(listener)
    }

    var secondaryButtonText: CharSequence
        get() = binding.buttonSecondary.text
        set(text) {
            binding.buttonSecondary.text = text
        }

    var isSecondaryButtonVisible: Boolean
        get() = binding.buttonSecondary.isVisible
        set(visible) {
            binding.buttonSecondary.visibility = if (visible) View.VISIBLE else View.GONE
        }

    fun setSecondaryButtonClickListener(onClick: ((View) -> Unit)?) {
        binding.buttonSecondary.setOnClickListener(onClick?.let { listener -> { view: View -> listener(view) } })
    }

    fun setSecondaryButtonClickListener(listener: View.OnClickListener?) {
        binding.buttonSecondary.setOnClickListener(listener)
    }

    init {
        // The extra section's visibility is the only expanded or collapsed state there is, and
        // each title tap flips it. Until the first tap or call, the state is whatever the layout
        // inflated with.
        binding.textViewTitle.setOnClickListener {
            if (binding.constraintLayoutExtra.isVisible) {
                collapse()
            } else {
                expand()
            }
        }
    }

    /**
     * Counts only VISIBLE as visible, so an INVISIBLE view reads false; a title tap on an
     * INVISIBLE extra section therefore expands it.
     */
    private val View.isVisible: Boolean
        get() = visibility == View.VISIBLE

    fun show() {
        binding.root.visibility = View.VISIBLE
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    /**
     * Puts the down arrow as the title's right-hand drawable; the zeros leave the left, top and
     * bottom sides without a drawable.
     */
    fun collapse() {
        binding.textViewTitle
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_white, 0)
        binding.constraintLayoutExtra.visibility = View.GONE
    }

    fun expand() {
        binding.textViewTitle
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_white, 0)
        binding.constraintLayoutExtra.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Declared as a getter, so each access builds a new listener. The listener takes its
         * context from the clicked view, not from this controller.
         */
        @JvmStatic
        val newWriteToSupportClickListener: View.OnClickListener
            get() = View.OnClickListener { view ->
                val context = view.context
                var intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.about_contact_email)))
                // resolveActivity returns null when no installed app can handle the mailto intent,
                // and the else branch then opens the troubleshooting URL instead.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val troubleshootingUrl = context.getString(R.string.troubleshooting_url_domain_pattern)
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(troubleshootingUrl))
                    context.startActivity(intent)
                }
            }
    }
}
