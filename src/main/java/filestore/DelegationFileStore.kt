package filestore

import storage.FileStore

/**
 * Files that the app hands to other apps to write or read, such as a camera's photo.
 */
interface DelegationFileStore : FileStore
