package com.quadavik.model.system.encryption

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads what the older version of the app stored: its preference values are Base64 of a 16-byte
 * IV and AES-CBC cipher text under a key made from the install time zone it kept beside them, and
 * its card database is opened with a password made from the token and that time zone.
 */
object LegacyDataEncoder {

    @Throws(Exception::class)
    fun decrypt(data: String?, installTZ: String?): String? {
        // Null data returns null. Bad Base64 or failed decryption throws.
        if (data == null) return null
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key is the 32-byte SHA-256 of the time zone text, so AES-256. The first 16 bytes of
        // the data are the IV.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(sha256(installTZ.orEmpty()), "AES"),
            IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    fun getPass(token: String?, timeZone: String?): String =
        sha256(token.orEmpty() + timeZone.orEmpty()).joinToString("") { "%02x".format(it) }

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
}
