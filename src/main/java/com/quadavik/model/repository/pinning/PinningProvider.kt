/*
 * Keeps a local key store of server certificates current and turns it into TLS trust material.
 * refreshCerts fetches a certificate list and hashes its raw bytes. Only when that hash differs
 * from the one saved in App.prefs does it download each named certificate into the store, through
 * downloadCerts and downloadCert. Results reach callers through CertificatesUpdated, and
 * isRefreshingCerts marks a refresh in progress. getPinnedCerts builds TLS objects from the stored
 * certificates, and isHaveCerts checks the store against the saved list size.
 */
package com.quadavik.model.repository.pinning

import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.quadavik.App
import com.quadavik.di.LocalScope
import com.quadavik.model.data.server.PinningApi
import com.quadavik.model.data.pinning.QiwiXMLParser
import com.quadavik.model.system.pining.SslUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PublicKey
import java.security.cert.X509Certificate

import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CertificatePinner

@LocalScope
class PinningProvider @Inject constructor(
    val api: PinningApi
) {

    /**
     * An unchanged list and a failure both reach the caller as updateError.
     */
    interface CertificatesUpdated {
        fun updated()
        fun updateError()
    }

    /**
     * Set true when a refresh starts and false on each of its outcomes; refreshCerts reads it to
     * drop overlapping calls, treating null as idle.
     */
    val isRefreshingCerts: MutableLiveData<Boolean> = MutableLiveData()

    init {
        isRefreshingCerts.postValue(false)
        // Starts a refresh as soon as the provider is built, with callbacks that only log.
        refreshCerts(object : CertificatesUpdated {
            override fun updated() { Log.d(TAG, "certs success updated on init") }

            override fun updateError() { Log.e(TAG, "certs not updated on init") }
        })
    }

    fun refreshCerts(certificatesUpdated: CertificatesUpdated) {
        if (isRefreshingCerts.value != null && isRefreshingCerts.value!!) {
            Log.d(TAG, "certs is refreshing, ignore")
            return
        }
        isRefreshingCerts.postValue(true)
        api.getCertsPath()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The body is read into memory once so it can be both parsed and hashed, each
                // through its own stream over the same bytes.
                val bytes = it.bytes()
                val list = QiwiXMLParser().parse(bytes.inputStream())
                val s = calculateSHA256(bytes.inputStream())
                // A null saved hash, as left by isHaveCerts, never equals the computed one, so it
                // forces a download.
                if (s != App.prefs?.lastSavedCertListSHA256) {
                    downloadCerts(list, object : CertificatesUpdated {
                        override fun updated() {
                            isRefreshingCerts.postValue(false)
                            // The hash and size are saved only after full success, and after the
                            // component is recreated and the caller is told, so after a failed
                            // download the next refresh downloads again.
                            App.instance?.recreateDaggerComponent()
                            certificatesUpdated.updated()
                            App.prefs?.lastSavedCertListSHA256 = s
                            App.prefs?.lastSavedCertListSize = list.size
                        }

                        override fun updateError() {
                            isRefreshingCerts.postValue(false)
                            certificatesUpdated.updateError()
                        }
                    })
                } else {
                    Log.d(TAG, "certs is valid, not need for update")
                    isRefreshingCerts.postValue(false)
                    certificatesUpdated.updateError()
                }
            }, {
                isRefreshingCerts.postValue(false)
                certificatesUpdated.updateError()
                Log.e(TAG, "refreshCerts", it)
            })
    }

    /**
     * Returns lowercase hex with two digits per byte, so 32 digest bytes give 64 characters; a
     * byte of -16 formats as f0.
     */
    private fun calculateSHA256(inputStream: InputStream): String {
        val digest = MessageDigest.getInstance("SHA-256")
        inputStream.readBytes().forEach { i -> digest.update(i) }
        return digest.digest().fold(
            StringBuilder(),
            { sb, byte -> sb.append(String.format("%02x", byte)) }).toString()
    }

    /**
     * Adds each certificate to the stored key store as its download finishes, reporting updated
     * once all have arrived or updateError on the first failure.
     */
    private fun downloadCerts(certNames: List<String>, certificatesUpdated: CertificatesUpdated) {
        val keyStore: KeyStore = SslUtils.getKeyStore(App.applicationContext())
        Log.d(TAG, "start download certs")
        // Counts down on each success; with an empty name list it starts at zero and neither
        // callback is made.
        var counter = certNames.size
        var errorInDownload = false
        certNames.forEach({
            // Since forEach is inline, this return leaves downloadCerts and starts no further
            // downloads once a failure is flagged.
            if (errorInDownload) return
            val certPath = "https://update-security1.bonus-service.example/cert/$it"
            downloadCert(certPath, object : Downloaded {

                override fun done(inputStream: InputStream) {
                    SslUtils.addCertToStore(keyStore, inputStream, App.applicationContext())
                    counter--
                    if (counter == 0) {
                        Log.d(TAG, "all certs are downloaded success")
                        certificatesUpdated.updated()
                    }
                }

                override fun error() {
                    // Makes the caller hear updateError once even if several downloads fail.
                    if (!errorInDownload) {
                        certificatesUpdated.updateError()
                        errorInDownload = true
                    }
                }
            })
        })
    }

    /**
     * Results arrive on the main thread, so the counter and flag in downloadCerts change from one
     * thread.
     */
    private fun downloadCert(certPath: String, downloaded: Downloaded) {
        api.downloadCert(certPath)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                downloaded.done(it.byteStream())
            }, {
                downloaded.error()
                Log.e(TAG, "refreshCerts", it)
            })
    }

    /**
     * Returns null when no key store exists; otherwise the stored certificates become the trust
     * anchors of a new TLS context.
     */
    fun getPinnedCerts(): PinnedTrustStore? {

        getKeyStore()?.let { keyStore ->

            val tmf = createTrustManagerFactory(keyStore)

            val sslContext = createSSLContext(tmf)
            val sslSocketFactory = sslContext.socketFactory
            val trustManager = tmf.trustManagers[0] as X509TrustManager

            return PinnedTrustStore(sslSocketFactory, trustManager)
        }
        return null
    }

    private fun getKeyStore(): KeyStore? {
        return SslUtils.getKeyStore(App.applicationContext())
    }

    private fun createTrustManagerFactory(keyStore: KeyStore): TrustManagerFactory {
        val defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(defaultAlgorithm)
        tmf.init(keyStore)
        return tmf
    }

    private fun createSSLContext(tmf: TrustManagerFactory): SSLContext {
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, tmf.trustManagers, null)
        return sslContext
    }

    /**
     * True only for a non-empty store whose pin count equals the saved size; on mismatch it also
     * deletes the store and clears the saved hash. Example: 2 pins against a saved size of 3
     * deletes the store and returns false.
     */
    fun isHaveCerts(): Boolean {
        val keyStore: KeyStore = getKeyStore() ?: return false
        val certList = getCertificatesFromKeystore(keyStore)
        if (certList.size != App.prefs?.lastSavedCertListSize) {
            SslUtils.removeKeystore(App.applicationContext())
            App.prefs?.lastSavedCertListSHA256 = null
        }
        return certList.isNotEmpty()
                && certList.size == App.prefs?.lastSavedCertListSize
    }

    /**
     * Builds one pinner per stored certificate for the wildcard host; certificates whose key has
     * no encoding are skipped, so the list can be shorter than the alias count.
     */
    private fun getCertificatesFromKeystore(keyStore: KeyStore): List<QiwiCertificate> {
        val aliases = keyStore.aliases()
        val list: MutableList<QiwiCertificate> = mutableListOf()
        while (aliases.hasMoreElements()) {
            val alias = aliases.nextElement()
            val certificate = keyStore.getCertificate(alias) as X509Certificate
            val publicKey: PublicKey = certificate.publicKey
            val encoded = publicKey.encoded
            encoded?.let {
                // Pin is the SHA-256 of the certificate's public key
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(it, 0, it.size)
                // The result is sha256/ followed by the Base64 digest, the form CertificatePinner
                // accepts.
                val sha256 = "sha256/" + Base64.encodeToString(digest.digest(), Base64.NO_WRAP)

                val certificatePinner = CertificatePinner.Builder()
                    .add("*.bonus-service.example", sha256)
                    .build()

                list.add(QiwiCertificate(certificatePinner))
            }
        }
        return list
    }

    private interface Downloaded {
        fun done(inputStream: InputStream)
        fun error()
    }
}
