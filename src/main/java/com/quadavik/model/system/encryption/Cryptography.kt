package com.quadavik.model.system.encryption

import android.content.Context
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values the app keeps in its preferences (session, user, install id) with an AES key
 * made once per install and kept in the app's private storage. The result is Base64 of the IV and
 * the AES-GCM cipher text; decryptData throws for anything it did not encrypt with that key.
 */
class Cryptography(context: Context) {

    /**
     * The key file is in noBackupFilesDir, so it is left out of backups. Restored data without it
     * is met by a new key and fails to decrypt.
     */
    private val key: SecretKey = loadKey(File(context.noBackupFilesDir, KEY_FILE))

    fun encryptData(data: String): String {
        // A fresh random 12-byte IV for each call, as GCM needs under a single key.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // Layout is 12 IV bytes, then the cipher text, then the 16-byte tag. Example: "abc" gives
        // 12+3+16 = 31 bytes before Base64.
        return Base64.encodeToString(iv + cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decryptData(data: String): String {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first 12 bytes are read as the IV. A tag mismatch makes doFinal throw, and so does a
        // wrong key or altered data.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    companion object {
        private const val KEY_FILE = "app_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        /**
         * Synchronized so two instances cannot both create the file and end up holding different
         * keys.
         */
        @Synchronized
        private fun loadKey(file: File): SecretKey {
            if (!file.exists()) {
                val generator = KeyGenerator.getInstance("AES")
                // A 256-bit key, stored as 32 raw bytes in the file.
                generator.init(256)
                file.writeBytes(generator.generateKey().encoded)
            }
            return SecretKeySpec(file.readBytes(), "AES")
        }
    }
}
