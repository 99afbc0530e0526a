/*
 * Keeps the files of one directory and serves the local, delegation and shared store roles. Files
 * are made on demand, with the directory created first. Uris for the app are file uris, and other
 * schemes give content uris from the FileProvider. File-scheme uris are read, measured and deleted
 * through java.io, and all other uris go through the content resolver.
 */
package storage

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import filestore.DelegationFileStore
import filestore.LocalFileStore
import filestore.SharedFileStore
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A file store on one folder. Content uris come from the app's FileProvider under [authority];
 * [lookupDirectories] are searched after [directory] for an existing file of a given name.
 */
internal class DirectoryFileStore(
    private val context: Context,
    private val directory: File,
    private val authority: String,
    private val lookupDirectories: List<File> = emptyList(),
) : LocalFileStore, DelegationFileStore, SharedFileStore {

    /**
     * mkdirs runs on every call and its result is ignored, so the directory exists before any file
     * in it is created or handed out.
     */
    private fun file(filename: String): File {
        directory.mkdirs()
        return File(directory, filename)
    }

    /**
     * Any scheme other than "content" falls back to a plain file uri.
     */
    private fun uriOf(file: File, scheme: String): Uri = when (scheme) {
        FileStore.SCHEME_CONTENT -> FileProvider.getUriForFile(context, authority, file)
        else -> Uri.fromFile(file)
    }

    override fun createUri(filename: String, scheme: String): Uri = uriOf(file(filename), scheme)

    override fun createFile(filename: String, scheme: String): Uri {
        val file = file(filename)
        // An existing file is kept with its content. Only a missing file that cannot be created
        // throws.
        if (!file.exists() && !file.createNewFile()) throw IOException("Can not create $file")
        return uriOf(file, scheme)
    }

    /**
     * Searches the directory first, then each lookup directory in order, and the first regular
     * file wins. A name present in both the directory and a lookup directory gives the directory's
     * copy.
     */
    override fun getFileUri(filename: String): Uri? =
        (listOf(directory) + lookupDirectories).map { File(it, filename) }.firstOrNull { it.isFile }?.let(Uri::fromFile)

    override fun publish(uri: Uri): Uri =
        if (uri.scheme == FileStore.SCHEME_FILE) uriOf(File(requireNotNull(uri.path)), FileStore.SCHEME_CONTENT) else uri

    override fun getFileInfo(uri: Uri): FileInfo {
        if (uri.scheme == FileStore.SCHEME_FILE) {
            val file = File(requireNotNull(uri.path))
            return FileInfo(file.name, file.length())
        }
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A null name column falls back to the uri's last path segment, and a null size
                // counts as 0.
                return FileInfo(cursor.getString(0) ?: uri.lastPathSegment.orEmpty(), if (cursor.isNull(1)) 0L else cursor.getLong(1))
            }
        }
        // Reached when the query gives no cursor or no rows.
        return FileInfo(uri.lastPathSegment.orEmpty(), 0L)
    }

    override fun openInputStream(uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw IOException("Can not read $uri")

    override fun openOutputStream(uri: Uri, mode: String): OutputStream =
        context.contentResolver.openOutputStream(uri, mode) ?: throw IOException("Can not write $uri")

    override fun delete(uri: Uri) {
        if (uri.scheme == FileStore.SCHEME_FILE) {
            val file = File(requireNotNull(uri.path))
            // A file that does not exist counts as deleted.
            if (file.exists() && !file.delete()) throw IOException("Can not delete $file")
        } else {
            val deleted = context.contentResolver.delete(uri, null, null)
            // Zero deleted rows is an error only while the uri can still be opened. An open that
            // fails or returns null counts as gone.
            val stays = deleted == 0 && runCatching { context.contentResolver.openInputStream(uri)?.close() != null }.getOrDefault(false)
            if (stays) throw IOException("Can not delete $uri")
        }
    }

    override fun list(mimeType: String): List<Uri> {
        // "image" splits to image and *, and "image/png" splits to image and png.
        val (type, subtype) = mimeType.split('/', limit = 2).let { it[0] to it.getOrElse(1) { "*" } }
        // Lists only this directory, without subfolders or lookup directories. A directory that is
        // missing or unreadable gives an empty list.
        return directory.listFiles().orEmpty()
            .filter { it.isFile }
            .filter { file ->
                val fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: return@filter false
                val (fType, fSubtype) = fileType.split('/', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                (type == "*" || type == fType) && (subtype == "*" || subtype == fSubtype)
            }
            .map(Uri::fromFile)
    }

    /**
     * fromCallable reads the info at each subscription, on the subscribing thread, and any
     * exception reaches onError.
     */
    override fun size(uri: Uri): Single<Long> = Single.fromCallable { getFileInfo(uri).size }
}
