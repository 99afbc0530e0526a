package storage

import android.net.Uri
import io.reactivex.Single
import java.io.InputStream
import java.io.OutputStream

/**
 * Files of one folder of the app, reached by uri: file uris for the app itself, content uris for
 * other apps (a camera that writes a photo, a mail app that attaches a log).
 */
interface FileStore {

    /**
     * The uri of a new file with this name, of the given scheme ("file" or "content"); the file is
     * not created.
     */
    fun createUri(filename: String, scheme: String): Uri

    /**
     * Creates the file, empty, and gives its uri of the given scheme.
     */
    fun createFile(filename: String, scheme: String): Uri

    fun create(filename: String): Uri = createFile(filename, SCHEME_FILE)

    /**
     * The file uri of an existing file of this name; null when there is none.
     */
    fun getFileUri(filename: String): Uri?

    /**
     * The content uri under which other apps can read a file of this store.
     */
    fun publish(uri: Uri): Uri

    fun getFileInfo(uri: Uri): FileInfo

    fun openInputStream(uri: Uri): InputStream

    fun openOutputStream(uri: Uri, mode: String): OutputStream

    /**
     * Throws when the file stays.
     */
    fun delete(uri: Uri)

    fun remove(uri: Uri) = delete(uri)

    /**
     * The files whose MIME type matches the given one; a star subtype matches any.
     */
    fun list(mimeType: String): List<Uri>

    fun size(uri: Uri): Single<Long>

    companion object {
        const val SCHEME_FILE = "file"
        const val SCHEME_CONTENT = "content"
    }
}
