/*
 * Persists the signed-in ApiSession and User in the private "auth_data" preferences file. Each
 * object is Java-serialized, Base64-encoded, encrypted with Cryptography and stored as one string.
 * Both properties and reset() synchronize on this instance. Because monitors are reentrant,
 * reset() can call the setters while it already holds the lock.
 */
package com.quadavik.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.quadavik.entity.ApiSession
import com.quadavik.entity.User
import com.quadavik.model.system.encryption.Cryptography
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class AuthStorage(
    private val context: Context,
    private val cryptography: Cryptography,
) {

    /**
     * The getter decrypts storage again on every access, so the field only caches the latest
     * result. The setter stores the value, or removes the key for null.
     */
    var session: ApiSession? = null
        get() = synchronized(this) {
            field = decodeEntity(KEY_SESSION)
            field
        }
        set(value) = synchronized(this) {
            field = value
            encodeEntity(KEY_SESSION, field)
        }

    /**
     * Storage is read only when nothing is cached or the cached user's token equals MOCK;
     * otherwise the cached object is returned. The setter skips the write when the new user equals
     * the cached one, unless the cached token is MOCK.
     */
    var user: User? = null
        get() = synchronized(this) {
            if(field == null || field?.token == MOCK) {
                field = decodeEntity(KEY_USER)
            }
            field
        }
        set(value) = synchronized(this) {
            if (field != value || field?.token == MOCK) {
                field = value
                encodeEntity(KEY_USER, field)
            }
        }

    companion object {
        const val MOCK = "mock"
        private const val AUTH_DATA = "auth_data"

        private const val KEY_SESSION = "session"
        private const val KEY_USER = "user"
    }

    /**
     * The explicit removal is needed because the user setter writes nothing when the cached field
     * is already null, which would leave a stored user behind.
     */
    fun reset() = synchronized(this) {
        session = null
        user = null
        encodeEntity<User>(KEY_USER, null)
    }

    private fun getSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(AUTH_DATA, Context.MODE_PRIVATE)

    /**
     * Any failure while reading, decrypting or deserializing is caught by runCatching and gives
     * null. The stored string and the decrypted text each pass through takeIfNotBlank first.
     */
    private inline fun <reified T : Serializable> decodeEntity(key: String): T? = runCatching {
        getSharedPreferences().getString(key, null)
            ?.takeIfNotBlank()
            ?.let { cryptography.decryptData(it) }
            ?.takeIfNotBlank()
            ?.let { entityFromString<T>(it) }
    }.getOrNull()

    /**
     * A null value removes the key instead of storing anything.
     */
    private fun <T : Serializable> encodeEntity(key: String, value: T?) {
        value
            ?.let { entityToString(it) }
            ?.let { cryptography.encryptData(it) }
            ?.let { getSharedPreferences().edit().putString(key, it).apply() }
            ?: getSharedPreferences().edit().remove(key).apply()
    }

    private fun <T : Serializable> entityToString(entity: T): String {
        val outputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(outputStream)
        objectOutputStream.writeObject(entity)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    private inline fun <reified T : Serializable> entityFromString(string: String): T? {
        val inputStream = ByteArrayInputStream(Base64.decode(string, Base64.DEFAULT))
        // The reified safe cast returns null when the stored object is not a T.
        return ObjectInputStream(inputStream).readObject() as? T
    }

}
