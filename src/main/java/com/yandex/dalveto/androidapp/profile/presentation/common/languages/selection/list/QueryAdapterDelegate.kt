/*
 * Drives the language search field, a TextInputEditText row, in a delegate-based adapter. Its
 * listeners are attached once when the holder is created and report text edits, the search action,
 * delete presses and focus changes through four callbacks. Bind only pushes the QueryViewModel's
 * text, cursor visibility and hint into the field. When the row sits in a flexbox layout, it is
 * made to grow into the free space.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputEditText

import com.yandex.dalveto.androidapp.common.SimpleTextWatcher
import views.setTextIfChanged
import views.getTextValue
import views.setHintText

class QueryAdapterDelegate(
    private val onTextChangedListener: (String) -> Unit,
    private val onSearchActionListener: (String) -> Unit,
    private val onFocusChangeListener: (Boolean) -> Unit,
    private val onDeleteActionListener: () -> Unit
) : AdapterDelegate(
    R.layout.list_item_language_query
) {

    override fun isForListItem(item: Any): Boolean = item is QueryViewModel

    /**
     * Listeners are attached here rather than in onBindViewHolder, so rebinding a reused holder
     * never stacks a second watcher or handler.
     */
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(
            itemView
        )
            .apply {
                // The watcher is kept on the holder so that bind can hand the same instance to
                // setTextIfChanged.
                textWatcher = SimpleTextWatcher({ editable ->
                    onTextChangedListener(editable.toString())
                })
                editText.addTextChangedListener(textWatcher)
                // Only IME_ACTION_SEARCH is consumed, by returning true. Any other action returns
                // false and is left to the default handling.
                editText.setOnEditorActionListener { _, actionId, _ ->
                    return@setOnEditorActionListener if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                        onSearchActionListener(editText.getTextValue())
                        true
                    } else {
                        false
                    }
                }
                editText.setOnDelPressedListener {
                    onDeleteActionListener()
                }
                editText.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // show the beginning of the text again
                        editText.setSelection(0)
                        editText.scrollTo(0, 0)
                    }
                    // The callback runs after the selection and scroll reset, for both gaining and
                    // losing focus.
                    onFocusChangeListener(hasFocus)
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with(holder as ViewHolder) {
            with(item as QueryViewModel) {
                editText.setTextIfChanged(value, textWatcher)
                editText.isCursorVisible = isCursorVisible

                // The hint is set to an empty string, not left unchanged, when isHintVisible is
                // false, so a reused field never keeps an old hint.
                editText.setHintText(
                    when {
                        isHintVisible -> hint
                        else -> ""
                    }
                )
            }
        }
    }

    /**
     * Only FlexboxLayoutManager params are changed. flexGrow 1 lets the field stretch over the
     * rest of its flex line, and under any other layout manager the params are left untouched.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (val layoutParams = holder.itemView.layoutParams) {
            is FlexboxLayoutManager.LayoutParams -> {
                layoutParams.flexGrow = 1F
            }
        }
    }

    private class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {

        /**
         * lateinit is safe here because createViewHolder assigns it before any bind can read it.
         */
        lateinit var textWatcher: SimpleTextWatcher

        /**
         * The layout root must be this TextInputEditText, or the cast fails when the holder is
         * built.
         */
        val editText = (itemView as TextInputEditText)
    }

}
