/*
 * Stores the client's state string in a Paper book under a key that includes the SDK version tag.
 * Saved text is encrypted with AESCrypto, and URL-safe Base64 is used when encryption throws. A
 * read-write lock lets loads run side by side while a save runs alone. Saving null deletes the
 * entry, and any failure in load or decode returns null.
 */
package com.norveza.asklikeplus.client

import android.text.TextUtils
import android.util.Base64
import com.lanmelor.asklikesdk.flow.ClientStorage
import com.norveza.asklikeplus.SdkVersion
import com.norveza.asklikeplus.base.application.LGPApplication
import io.paperdb.Paper
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

object PaperStorage:ClientStorage {

    private val password = "STORAGE_PASSWORD_PLACEHOLDER"
    private val bookName = "client_store_v2"
    /**
     * Because the key includes the version tag, data saved under another tag is not found, and
     * load returns null.
     */
    private val keyData = "data_${SdkVersion.versionTag}";

    private val lock = ReentrantReadWriteLock();

    init {
        // Paper has to be initialised with a context before any book is opened; this runs on first
        // use of PaperStorage.
        Paper.init(LGPApplication.ApplicationRegistry.getContext());
    }

    override fun save(data: String?) {
        val readLock: Lock = lock.readLock()
        // release read holds of this thread before taking the write lock
        var holds = 0
        // A thread holding only read locks cannot upgrade and would block forever on the write
        // lock, so its read holds are released first; a thread that already holds the write lock
        // can reacquire it directly, so nothing is released.
        if (lock.writeHoldCount == 0) {
            holds = lock.readHoldCount
        }
        for (i in holds downTo 1) {
            readLock.unlock()
        }
        val writeLock: Lock = lock.writeLock()
        writeLock.lock()
        try {
            if (data == null) {
                Paper.book(bookName).delete(keyData);
            } else {
                Paper.book(bookName).write(keyData, encode(data));
            }
        } catch (t: Throwable) {

        } finally {
            // The read holds are taken back before the write lock is released, a downgrade
            // ReentrantReadWriteLock permits, so the caller's lock counts end as they began.
            for (i in holds downTo 1) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

    override fun load(): String? {
        var readLock: Lock = lock.readLock()
        readLock.lock()
        try {
            if (Paper.book(bookName).exist(keyData)) {
                return decode(Paper.book(bookName).read<String>(keyData))
            }
            return null;
        } catch (t: Throwable) {
            return null
        } finally {
            readLock.unlock()
        }
    }

    private fun encode(data: String): String {
        try {
            // An empty string is stored as empty instead of being encrypted, and decode turns
            // empty back into null, so saving "" then loading gives null.
            return if (TextUtils.isEmpty(data)) {
                ""
            } else AESCrypto.encrypt(password, data)
        } catch (t: Throwable) {
            try {
                // If encryption throws, the text is stored as URL-safe Base64; decode tries the
                // same decoding when decryption throws.
                return Base64.encodeToString(data.toByteArray(), Base64.URL_SAFE)
            } catch (t: Throwable) {
            }
        }
        return ""
    }

    private fun decode(data: String): String? {
        try {
            return if (TextUtils.isEmpty(data)) {
                null
            } else AESCrypto.decrypt(password, data)
        } catch (t: Throwable) {
            try {
                // Reached when decryption throws, for example on data that save wrote as Base64.
                return String(Base64.decode(data, Base64.URL_SAFE))
            } catch (t: Throwable) {
            }
        }
        return null
    }
}
