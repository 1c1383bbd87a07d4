/*
 * Produces a device identifier that is kept in private shared preferences as Base64 text, next to
 * a Base64 copy of its SHA-256 digest, and is checked against that digest on every load. When
 * preferences lack an entry, it first tries an identifier file under the app's folder on external
 * storage. If no valid file is found, it generates a new random identifier. Either way the result
 * is saved to preferences. loadIdentifier must run before getIdentifier, which reads a lateinit
 * field.
 */
package utils

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.MessageDigest

public object DeviceIdentifier {

    private const val TAG = "IdentifierTools"

    private const val PREFS_NAME = "dasfnjadftysfnvasvfnshbvhjadsff"

    private const val HASH_KEY = "bfjbvregrbfuyvgrthhbvbvg"
    private const val ENCODED_IDENTIFIER_KEY = "bhjefbewfbrckythjwfhjrbf"

    private const val IDENTIFIER_LENGTH = 128

    /**
     * This field is set only by loadIdentifier. Reading it through getIdentifier before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var identifier: String

    /**
     * When on, lookup details are logged and identifierFile creates the missing path with mkdirs.
     */
    private var debugEnabled = false

    public fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    public fun getIdentifier() = identifier

    public fun loadIdentifier(context: Context): String {
        identifier = resolveIdentifier(context)
        return identifier
    }

    @Throws(Error::class)
    private fun resolveIdentifier(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val decodedIdentifier: String

        // With both keys present, the stored values must decode to non-empty text and the digest
        // must match. Otherwise an Error is thrown and no new identifier is issued.
        if (prefs.contains(HASH_KEY) && prefs.contains(ENCODED_IDENTIFIER_KEY)) {
            val encodedIdentifier = prefs.getString(ENCODED_IDENTIFIER_KEY, null)
            val encodedIdentifierHash = prefs.getString(HASH_KEY, null)

            if (encodedIdentifier.isNullOrEmpty() || encodedIdentifierHash.isNullOrEmpty()) {
                throw Error("Fuck!")
            }

            decodedIdentifier = base64Decode(encodedIdentifier)
            val decodedIdentifierHash = base64Decode(encodedIdentifierHash)

            if (decodedIdentifier.isEmpty() || decodedIdentifierHash.isEmpty()) {
                throw Error("Fuck!")
            }
            verifyHash(decodedIdentifier, decodedIdentifierHash)
        } else {
            // Preferences lack at least one key, so the external file is tried next. A valid
            // identifier from the file is copied into preferences.
            val file = readIdentifierFile(context)

            if (file != null) {
                decodedIdentifier = file
                val decodedIdentifierHash = sha256(decodedIdentifier)

                // commit = false saves through apply, so the identifier is returned before the
                // write reaches disk.
                prefs.edit(commit = false) {
                    putString(ENCODED_IDENTIFIER_KEY, base64Encode(decodedIdentifier))
                    putString(HASH_KEY, base64Encode(decodedIdentifierHash))
                }
            } else {
                // With no usable file, a single remaining key counts as inconsistent state and
                // raises an Error instead of producing a fresh identifier.
                if (prefs.contains(HASH_KEY)) {
                    throw Error("Fuck!")
                }
                if (prefs.contains(ENCODED_IDENTIFIER_KEY)) {
                    throw Error("Fuck!")
                }
                decodedIdentifier = generateIdentifier()
                val decodedIdentifierHash = sha256(decodedIdentifier)

                prefs.edit(commit = false) {
                    putString(ENCODED_IDENTIFIER_KEY, base64Encode(decodedIdentifier))
                    putString(HASH_KEY, base64Encode(decodedIdentifierHash))
                }
            }
        }

        return decodedIdentifier
    }

    @Throws(Error::class)
    private fun readIdentifierFile(context: Context): String? = try {
        val file = identifierFile(context)

        if (file == null) {
            null
        } else {

            if (debugEnabled) {
                Log.i(TAG, "fake identifier path: " + file.absolutePath)
            }

            if (!file.exists()) {
                if (debugEnabled) {
                    file.createNewFile()
                }
                null
            } else {
                val reader = BufferedReader(FileReader(file))

                val encodedIdentifier = reader.readLine()
                val encodedIdentifierHash = reader.readLine()

                if (encodedIdentifier != null && encodedIdentifierHash != null) {
                    val decodedIdentified = base64Decode(encodedIdentifier)
                    val decodedIdentifierHash = base64Decode(encodedIdentifierHash)

                    if (debugEnabled) {
                        Log.i(TAG, "extracted encoded identifier: $encodedIdentifier")
                        Log.i(TAG, "extracted encoded identifier hash: $encodedIdentifierHash")
                        Log.i(TAG, "extracted decoded identifier: $decodedIdentified")
                        Log.i(TAG, "extracted decoded identifier hash: $decodedIdentifierHash")
                    }

                    if (decodedIdentified.length == IDENTIFIER_LENGTH && sha256(decodedIdentified) == decodedIdentifierHash) {
                        decodedIdentified
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    } catch (t: Throwable) {
        if (debugEnabled) {
            Log.e(TAG, "", t)
        }
        null
    }

    private fun identifierFile(context: Context): File? {
        val file = File(Environment.getExternalStorageDirectory(), "${context.packageName}/identifier")

        return if (!file.exists()) {
            if (debugEnabled) {
                file.mkdirs()
            }
            null
        } else {
            file
        }
    }

    private fun generateIdentifier(): String {
        // The length of 128 matches the length readIdentifierFile requires of an identifier read
        // from the file.
        return RandomStrings.randomString(IDENTIFIER_LENGTH)
    }

    private fun sha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(input.toByteArray())
        // The digest bytes are decoded as UTF-8 text. Stored and recomputed digests both go
        // through this same conversion, so comparing them as strings is consistent.
        return String(digest.digest())
    }

    @Throws(Error::class)
    private fun verifyHash(identifier: String, identifierHash: String) {
        val calculatedIdentifierHash = sha256(identifier)
        if (calculatedIdentifierHash != identifierHash) {
            throw Error("Fuck!")
        }
    }

    private fun base64Encode(str: String): String {
        // Uses the URL-safe alphabet without line breaks, with the same flags as base64Decode so
        // that values round-trip.
        val encodedBytes = Base64.encode(str.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
        return String(encodedBytes)
    }

    private fun base64Decode(str: String): String {
        val encodedBytes = Base64.decode(str, Base64.NO_WRAP or Base64.URL_SAFE)
        return String(encodedBytes)
    }
}
