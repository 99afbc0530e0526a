package com.yandex.dalveto.androidapp.utils.deeplinks

/**
 * Форматирует строку из разметки в HTML-разметку.
 *
 */
interface DeeplinkFormatter {

    /**
     * @param s Строка с разметкой ссылок в виде Markdown-разметки.
     *             Например, [текст ссылки](ссылка).
     * @return Строка с HTML-разметкой ссылок. Например, <a href="exampleUrl">текст ссылки</a>.
     */
    fun format(s: String): String

}
