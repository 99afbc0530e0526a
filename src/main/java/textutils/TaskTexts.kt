package textutils

/**
 * The plain text of [formatText], without markup.
 */
fun String.sanitize(): String = formatText(this).toString()
