/*
 * Renders one SyslogRecord as a single styled text block. bind builds bold-titled lines and skips
 * fields that are null for the record's kind, then picks a background from the kind and title. The
 * getters return per-kind fields, with null where a kind lacks one.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.utils.KeyboardUtils
import java.text.SimpleDateFormat
import java.util.Locale
import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord

internal class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val text: TextView = itemView.findViewById(R.id.syslog)

    private val context: Context
        get() = itemView.context

    /**
     * Pattern gives day.month.year with 24-hour time to the second.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH)

    init {
        // On gaining focus, the view and context go to KeyboardUtils.hideKeyboardSafe.
        text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideKeyboardSafe(context, v, false)
            }
        }
    }

    /**
     * A null message skips the whole line, title included. Only the title is bold, and every line
     * but the last ends with a newline, so the block has no trailing line break.
     */
    private fun SpannableStringBuilder.appendParagraph(title: String, message: String?, last: Boolean = false) {
        message?.let {
            this.append(title, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (last) {
                append(message)
            } else {
                appendLine(message)
            }
        }
    }

    private fun getSystemMessage(log: SyslogRecord) =
        when (log) {
            is SyslogRecord.Error -> log.systemMessage
            is SyslogRecord.Event -> null
        }

    private fun getRequestId(log: SyslogRecord) =
        when (log) {
            is SyslogRecord.Error -> log.requestId
            is SyslogRecord.Event -> null
        }

    /**
     * Reversed from the other getters: only Event has params, so an Error record shows no Params
     * line.
     */
    private fun getParams(log: SyslogRecord) =
        when (log) {
            is SyslogRecord.Error -> null
            is SyslogRecord.Event -> log.params
        }

    private fun getTypeString(log: SyslogRecord) =
        when (log) {
            is SyslogRecord.Error -> "ERROR"
            is SyslogRecord.Event -> "EVENT"
        }

    private fun getErrorCode(log: SyslogRecord) =
        when (log) {
            is SyslogRecord.Error -> log.errorCode
            is SyslogRecord.Event -> null
        }

    fun bind(item: EventsHistoryListItem) {
        val log = item.log

        text.text = SpannableStringBuilder().apply {
            // An Event drops the Error code, System message and Request ID lines, and an Error
            // drops Params.
            appendParagraph(title = "Datetime: ", message = dateFormatter.format(log.createdDateTime))
            appendParagraph(title = "Event type: ", message = getTypeString(log))
            appendParagraph(title = "Error code: ", message = getErrorCode(log))
            appendParagraph(title = "Event title: ", message = log.title)
            appendParagraph(title = "System message: ", message = getSystemMessage(log))
            appendParagraph(title = "Request ID: ", message = getRequestId(log))
            appendParagraph(title = "Params: ", message = getParams(log))
            appendParagraph(title = "Connection: ", message = log.connectionStatus.name)
            // toString() always gives a non-null message, so the User line always appears, with no
            // newline after it.
            appendParagraph(title = "User: ", message = log.puid.toString(), last = true)
        }

        // Every branch sets a colour, so a recycled holder never keeps the previous record's
        // background.
        when (log) {
            is SyslogRecord.Error -> text.setBackgroundColor(ContextCompat.getColor(context, R.color.events_history_error))
            is SyslogRecord.Event -> {
                // Case-sensitive, unlike the presenter's filter, so a title containing only
                // "Error" stays white.
                if (log.title.contains("error") || log.title.contains("wtf"))
                    text.setBackgroundColor(ContextCompat.getColor(context, R.color.events_history_event_error))
                else text.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
