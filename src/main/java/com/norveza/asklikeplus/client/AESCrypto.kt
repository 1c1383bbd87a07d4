package com.norveza.asklikeplus.client

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC string encryption under a password: the key comes from PBKDF2 over the password and a
 * random salt, and the result is URL-safe Base64 of salt, IV and cipher text. A wrong password or
 * damaged input mostly fails the padding check and throws; nothing authenticates the text, so it
 * can also decrypt to garbage.
 */
object AESCrypto {
    private const val SALT_SIZE = 16
    private const val IV_SIZE = 16
    private const val ITERATIONS = 1000
    private const val KEY_BITS = 128
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP

    fun encrypt(password: String, data: String): String {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, password, salt, iv)
        return Base64.encodeToString(salt + iv + cipher.doFinal(data.toByteArray(Charsets.UTF_8)), FLAGS)
    }

    fun decrypt(password: String, data: String): String {
        val bytes = Base64.decode(data, FLAGS)
        require(bytes.size > SALT_SIZE + IV_SIZE) { "too short" }
        val salt = bytes.copyOfRange(0, SALT_SIZE)
        val iv = bytes.copyOfRange(SALT_SIZE, SALT_SIZE + IV_SIZE)
        val cipher = cipher(Cipher.DECRYPT_MODE, password, salt, iv)
        return String(cipher.doFinal(bytes, SALT_SIZE + IV_SIZE, bytes.size - SALT_SIZE - IV_SIZE), Charsets.UTF_8)
    }

    private fun cipher(mode: Int, password: String, salt: ByteArray, iv: ByteArray): Cipher {
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        }
    }
}
