package filestore

import android.webkit.MimeTypeMap
import mime.MimeGroup
import java.util.Locale

object MimeGroupResolver {

    /**
     * The group of a file by its extension.
     */
    @JvmStatic
    fun resolve(extension: String): MimeGroup =
        MimeGroup.fromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ENGLISH)))
}
