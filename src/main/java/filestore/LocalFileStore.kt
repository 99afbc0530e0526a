package filestore

import storage.FileStore

/**
 * Files of the app itself: its files and databases.
 */
interface LocalFileStore : FileStore
