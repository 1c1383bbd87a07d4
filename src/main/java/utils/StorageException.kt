/*
 * Unchecked error raised when the crash log folder or file cannot be prepared.
 */
package utils

class StorageException(message: String) : RuntimeException(message)
