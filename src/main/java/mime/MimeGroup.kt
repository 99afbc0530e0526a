package mime

import java.util.Locale

/**
 * The kind of a file by the first part of its MIME type; files of other kinds are OTHER.
 */
enum class MimeGroup {
    IMAGE,
    VIDEO,
    AUDIO,
    OTHER;

    fun toPersistenceValue(): String = name.lowercase(Locale.ENGLISH)

    companion object {

        /**
         * An unknown value gives OTHER.
         */
        @JvmStatic
        fun fromPersistenceValue(value: String): MimeGroup =
            values().firstOrNull { it.toPersistenceValue() == value.lowercase(Locale.ENGLISH) } ?: OTHER

        @JvmStatic
        fun fromMimeType(mimeType: String?): MimeGroup = when (mimeType?.substringBefore('/')?.lowercase(Locale.ENGLISH)) {
            "image" -> IMAGE
            "video" -> VIDEO
            "audio" -> AUDIO
            else -> OTHER
        }
    }
}
