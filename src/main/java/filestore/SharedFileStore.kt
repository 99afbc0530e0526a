package filestore

import storage.FileStore

/**
 * Files the app keeps for the user, such as the task photos.
 */
interface SharedFileStore : FileStore
