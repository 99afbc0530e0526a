/*
 * Turns instruction HTML into a full page with an html element, a head that holds a base tag
 * pointing at baseUrl, and a body. format finds the html element, prepareHtmlContent fills in its
 * head or adds a head and a body wrapper, and prepareHeadTag appends the base tag unless one is
 * already there. Matching uses case-insensitive, non-greedy regexes instead of a parser, so only
 * the first html and head elements are handled.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl

import java.util.regex.Matcher
import java.util.regex.Pattern

class InstructionHtmlFormatter(private val baseUrl: String) {


    fun format(instructionHtml: String): String {
        val matcher = HTML_TAG_ATTRS_CONTENT_PATTERN.matcher(instructionHtml)

        // When an html element matches, text outside it is dropped: for '<!DOCTYPE html><html
        // lang="en">x</html>', group 1 is ' lang="en"' and group 2 is 'x'.
        return if (matcher.find()) {
            val htmlTagAttrs = matcher.group(1)!!
            val htmlTagContent = matcher.group(2)!!

            prepareHtmlTag(htmlTagAttrs, htmlTagContent)
        } else {
            // With no html element, '<p>Hi</p>' becomes <html><head><base
            // href=…></head><body><p>Hi</p></body></html>.
            prepareHtmlTag(htmlTagContent = instructionHtml)
        }
    }

    private fun prepareHtmlTag(htmlTagAttrs: String = "", htmlTagContent: String = "") =
        "<html$htmlTagAttrs>${prepareHtmlContent(htmlTagContent)}</html>"

    private fun prepareHtmlContent(htmlTagContent: String): String {
        val matcher = HEAD_TAG_ATTRS_CONTENT_PATTERN.matcher(htmlTagContent)

        return if (matcher.find()) {
            val headTagAttrs = matcher.group(1)!!
            val headTagContent = matcher.group(2)!!

            // quoteReplacement stops any $ or \ in the head text or in baseUrl from being read as
            // group references; the rest of the content stays as it is, and no body wrapper is
            // added on this path.
            matcher.replaceFirst(Matcher.quoteReplacement(prepareHeadTag(headTagAttrs, headTagContent)))
        } else {
            prepareHeadTag() + appendBodyTagIfNeed(htmlTagContent)
        }
    }

    private fun prepareHeadTag(headTagAttrs: String = "", headTagContent: String = "") =
        "<head$headTagAttrs>$headTagContent${resolveHeadContentToAppend(headTagContent)}</head>"

    private fun resolveHeadContentToAppend(headTagContent: String) =
        if (baseTagAlreadyExists(headTagContent)) {
            ""
        } else {
            baseTagStr()
        }

    /**
     * The isEmpty check skips running the regex on a head that has no content.
     */
    private fun baseTagAlreadyExists(headTagContent: String) =
        headTagContent.isNotEmpty() && BASE_TAG_PATTERN.matcher(headTagContent).find()

    private fun baseTagStr() = "<base href=\"$baseUrl\">"

    private fun appendBodyTagIfNeed(content: String) =
        if (BODY_TAG_PATTERN.matcher(content).find()) {
            content
        } else {
            "<body>$content</body>"
        }

    companion object {

        val HTML_TAG_ATTRS_CONTENT_PATTERN = tagWithAttrsAndContentPattern("html")

        val HEAD_TAG_ATTRS_CONTENT_PATTERN = tagWithAttrsAndContentPattern("head")

        val BASE_TAG_PATTERN = openTagPattern("base")

        val BODY_TAG_PATTERN = openTagPattern("body")

        /**
         * [\w\W] matches any character, newlines included; the lazy quantifiers end the attributes
         * at the first > and the content at the first closing tag.
         */
        private fun tagWithAttrsAndContentPattern(tagName: String): Pattern = Pattern.compile(
            "<\\s*?$tagName([\\w\\W]*?)>([\\w\\W]*?)<\\s*?/\\s*?$tagName\\s*?>", Pattern.CASE_INSENSITIVE
        )

        private fun openTagPattern(tagName: String): Pattern = Pattern.compile(
            "<\\s*?$tagName[\\w\\W]*?>", Pattern.CASE_INSENSITIVE
        )
    }
}
