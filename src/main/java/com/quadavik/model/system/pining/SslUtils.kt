/*
 * Builds keystores for pinned certificates and turns a keystore into a TLS socket factory and
 * trust manager. getKeyStore creates or reloads a keystore file in the app's files directory, and
 * addCertToStore adds an X.509 certificate under a random alias and rewrites that same file.
 * getKeyStoreWithCert instead builds an in-memory keystore from one asset certificate. Each
 * keystore uses the password from getKey, so a file written here is read back with that same
 * value, and removeKeystore deletes the file so the next getKeyStore starts empty.
 */
package com.quadavik.model.system.pining

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.quadavik.model.repository.pinning.PinnedTrustStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Suppress("UNUSED")
object SslUtils {
    /**
     * Returns the persisted keystore, creating and saving an empty one on the first call; the path
     * must match the one used by addCertToStore and removeKeystore.
     */
    fun getKeyStore(context: Context): KeyStore {
        val filesDirPath = "${context.filesDir.path}/piningKeyStore"
        val keyStoreFile = File(filesDirPath)

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val key = getKey(context)

        if (!keyStoreFile.exists()) {
            // Loading from null initializes an empty keystore, which must happen before store can
            // be called.
            keyStore.load(null, key)
            val out = FileOutputStream(keyStoreFile)
            keyStore.store(out, key)
            out.close()
            Log.d("SslUtilsAndroid", "keystore saved")
        } else {
            val stream = FileInputStream(keyStoreFile)
            try {
                keyStore.load(stream, key)
            } catch (ex: IOException) {
                Log.d("SslUtilsAndroid", "keystore exception cause ${ex.cause}")
            }
            stream.close()
            Log.d("SslUtilsAndroid", "keystore loaded from ${keyStoreFile.name}, ${keyStoreFile.totalSpace / 1024}kb")
        }
        return keyStore
    }

    // The keystore password is derived from the app's first install time
    private fun getKey(context: Context) = context.packageManager.getPackageInfo(context.packageName,
        PackageManager.GET_PERMISSIONS).firstInstallTime.toString().toCharArray()

    /**
     * Parses one certificate from the stream, closing the stream even if parsing throws, then
     * writes the whole keystore back to the shared file so the new entry persists.
     */
    fun addCertToStore(keyStore: KeyStore, inputStream: InputStream, context: Context) {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val cert = try {
            certificateFactory.generateCertificate(inputStream)
        } finally {
            inputStream.close()
        }
        keyStore.setCertificateEntry(getRandomString(), cert)
        val filesDirPath = "${context.filesDir.path}/piningKeyStore"
        val keyStoreFile = File(filesDirPath)
        keyStore.store(FileOutputStream(keyStoreFile), getKey(context))
    }

    /**
     * Builds a fresh in-memory keystore holding only the certificate from the named asset file;
     * nothing is written to disk.
     */
    fun getKeyStoreWithCert(context: Context, file: String): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, getKey(context))

        val mngr = context.assets
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certInput = mngr.open(file)
        val cert = try {
            certificateFactory.generateCertificate(certInput)
        } finally {
            certInput.close()
        }

        keyStore.setCertificateEntry(getRandomString(), cert)

        return keyStore
    }

    /**
     * The keystore's certificate entries become the trusted roots, and the TLS context gets these
     * trust managers with no client key managers.
     */
    fun getTrustStoreFromKeystore(keyStore: KeyStore): PinnedTrustStore {
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)
        val context = SSLContext.getInstance("TLS")
        context.init(null, tmf.trustManagers, null)

        // The cast throws ClassCastException if the first trust manager is not an
        // X509TrustManager.
        return PinnedTrustStore(context.socketFactory, tmf.trustManagers[0] as X509TrustManager)
    }

    /**
     * Returns true only when the file was actually deleted; a missing file or any thrown exception
     * yields false.
     */
    fun removeKeystore(context: Context) = try {
        val keystoreFile = File("${context.filesDir.path}/piningKeyStore")
        keystoreFile.delete()
    } catch (ex: Exception) {
        false
    }

    // Three random letters used as a certificate alias
    private fun getRandomString() =
            (1..3).map {
                "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz".random()
            }.joinToString("")

    /**
     * Lists asset names under dirName, giving an empty list when the asset manager returns null.
     */
    private fun getCertificatesPathFromFolder(context: Context, dirName: String) = context.assets.list(
            dirName)?.toList() ?: listOf()
}
