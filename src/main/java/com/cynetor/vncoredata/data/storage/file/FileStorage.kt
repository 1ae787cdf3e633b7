package com.cynetor.vncoredata.data.storage.file

/** The SDK's file storage; [StorageListener] is told of its changes. */
class FileStorage {
    open class StorageListener
}
