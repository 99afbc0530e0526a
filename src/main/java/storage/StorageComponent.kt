package storage

import android.content.Context
import android.os.Environment
import filestore.DelegationFileStore
import filestore.LocalFileStore
import filestore.SharedFileStore
import java.io.File

/**
 * The file stores of the app, for the application component.
 */
interface StorageComponent {

    fun localFileStore(): LocalFileStore

    fun delegationFileStore(): DelegationFileStore

    fun sharedFileStore(): SharedFileStore

    class Builder internal constructor() {

        private var context: Context? = null
        private var packageName: String? = null
        private var appName: String? = null

        fun context(context: Context) = apply { this.context = context }

        fun packageName(packageName: String) = apply { this.packageName = packageName }

        fun appName(appName: String) = apply { this.appName = appName }

        /**
         * Local files stay in the app's own folders; files for other apps go to a folder of the
         * cache; the user's files go to the app's pictures folder, under the app's name. Content
         * uris use the FileProvider of authority "<packageName>.files".
         */
        fun build(): StorageComponent {
            val context = checkNotNull(context) { "context is not set" }.applicationContext
            val authority = "${checkNotNull(packageName) { "packageName is not set" }}.files"
            val appName = checkNotNull(appName) { "appName is not set" }
            val local = DirectoryFileStore(
                context, context.filesDir, authority, listOfNotNull(context.getDatabasePath(appName).parentFile)
            )
            val delegation = DirectoryFileStore(context, File(context.cacheDir, "delegation"), authority)
            val sharedRoot = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
            val shared = DirectoryFileStore(context, File(sharedRoot, appName), authority)
            return object : StorageComponent {
                override fun localFileStore(): LocalFileStore = local
                override fun delegationFileStore(): DelegationFileStore = delegation
                override fun sharedFileStore(): SharedFileStore = shared
            }
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
