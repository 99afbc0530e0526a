package strings

import textutils.formatText

object StringUtils {

    /**
     * A task suite's text as shown: see [formatText].
     */
    @JvmStatic
    fun toText(text: String?): CharSequence? = formatText(text)
}
