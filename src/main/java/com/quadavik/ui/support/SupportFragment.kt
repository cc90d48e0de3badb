/*
 * Shows an authenticated feedback web page in a WebView. When the page reaches INTERCEPT_URL, it
 * sends an analytics event and navigates natively to a success screen instead. onActivityCreated
 * configures the WebView and its client, then loadUrl requests the page with a bearer token from
 * the activity-scoped SupportViewModel. onClick, bound through handler = this, reruns loadUrl as a
 * retry. The client keeps two per-load flags. isError is raised by network, HTTP or SSL failures
 * and decides in onPageFinished whether the page or the error layout is visible. redirected makes
 * the interception fire at most once per load.
 */
package com.quadavik.ui.support

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.quadavik.App
import com.quadavik.R
import com.quadavik.databinding.FragmentSupportBinding
import com.quadavik.extension.isNetworkAvailable
import com.quadavik.extension.resetSoftInputMode
import com.quadavik.extension.setSoftInputMode
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.system.pining.SslUtils
import com.quadavik.presentation.support.SupportViewModel
import com.quadavik.ui.global.ItemClickInterface
import com.quadavik.ui.widget.LollipopFixedWebView

import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.inject.Inject

class SupportFragment : Fragment(), ItemClickInterface {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    private lateinit var viewModel: SupportViewModel

    companion object {
        /**
         * The whole URL path is compared for equality, so query strings are ignored, but a
         * trailing slash or extra prefix stops the match.
         */
        private const val INTERCEPT_URL = "/about/feedback/confirm"
    }

    init {
        // analyticsInteractor must be injected here because both onReceivedError handling and
        // checkInterceptUrl depend on this fragment's fields. checkInterceptUrl reads it when it
        // intercepts.
        App.component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Scoping to the activity shares this view model with RemoveEmailSuccessFragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(SupportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentSupportBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false)

        binding.handler = this
        binding.lifecycleOwner = this
        // Applies handler and lifecycleOwner at once rather than on the next frame.
        binding.executePendingBindings()
        // Needed for onOptionsItemSelected to receive the toolbar up button.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True is returned for every item, so this fragment consumes all menu selections, not only
        // home.
        if (item.itemId == android.R.id.home) findNavController().navigateUp()
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<LollipopFixedWebView>(R.id.wvFeedback).apply {
            settings.javaScriptEnabled = true
            settings.allowUniversalAccessFromFileURLs = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            webViewClient = object : WebViewClient() {

                // Both flags are reset in onPageStarted, so they describe only the current page
                // load.
                private var redirected = false
                private var isError = false

                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val urlPath = request?.url?.path

                    return if (checkInterceptUrl(view, urlPath)) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    redirected = false
                    isError = false
                    // Being offline at start marks the load as failed before any error callback
                    // arrives.
                    if (!isNetworkAvailable()) {
                        isError = true
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    url?.let {
                        val urlPath = Uri.parse(it).path

                        // The result is ignored. This covers loads that never pass through
                        // shouldOverrideUrlLoading, such as loadUrl calls or devices below API N.
                        // redirected stops a second navigation if both paths see the same URL.
                        checkInterceptUrl(view, urlPath)
                    }

                    // The WebView and the error layout are always toggled as a pair, so exactly
                    // one of them is visible after each load.
                    if (isError) {
                        view?.visibility = View.GONE
                        requireView().findViewById<View>(R.id.errorLayout)?.run {
                            visibility = View.VISIBLE
                        }
                    } else {
                        view?.visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.errorLayout)?.run {
                            visibility = View.GONE
                        }
                    }
                }
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    if (request?.isForMainFrame == true) isError = true
                    // HTTP errors are raised for subresources too, so only a main-frame error marks
                    // the page as an error.
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    // This is the older overload, used below API M. It is reached only for
                    // main-frame failures.
                    isError = true
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Tracks whether handler.proceed() ran. Only when it did not does the default
                    // handling (which cancels the load) run at the end.
                    var proceeded = false
                    try {
                        // Errors that carry any flag besides SSL_UNTRUSTED go straight to default
                        // handling. The early return skips the final check, so super runs once.
                        if (error == null || !hasOnlyUntrustedError(error)) {
                            super.onReceivedSslError(view, handler, error)
                            return
                        }
                        var x509certificate: X509Certificate? = null
                        val cf = CertificateFactory.getInstance("X.509")
                        // saveState stores the certificate's encoded bytes under the
                        // "x509-certificate" key, and they are parsed back into an
                        // X509Certificate. If no bytes are found, x509certificate stays null and
                        // no alias can proceed.
                        val bundle = SslCertificate.saveState(error?.certificate)
                        val bytes = bundle.getByteArray("x509-certificate")
                        if (bytes != null) {
                            val certificate = cf.generateCertificate(ByteArrayInputStream(bytes))
                            x509certificate = certificate as X509Certificate
                        }
                        val keyStore = SslUtils.getKeyStore(requireContext())
                        // proceed only if the server certificate is signed by a pinned certificate
                        for (alias in keyStore.aliases()) {
                            if (alias != null) {
                                val keyStoreCertificate: Certificate? = keyStore.getCertificate(alias)
                                if (x509certificate != null && keyStoreCertificate != null) {
                                    try {
                                        // checkValidity throws outside the certificate's dates,
                                        // and verify throws unless that key store entry's public
                                        // key signed it. Either throw moves on to the next alias.
                                        // The first alias that passes proceeds and ends the loop.
                                        x509certificate.checkValidity()
                                        x509certificate.verify(keyStoreCertificate.publicKey)
                                        handler?.proceed()
                                        proceeded = true
                                        break
                                    } catch (ignored: Exception) {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure outside the per-alias check marks the page as errored and
                        // falls through to default handling.
                        e.printStackTrace()
                        isError = true
                    }
                    if (!proceeded) {
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                // True only when SSL_UNTRUSTED is set and none of the other five listed flags are.
                // For example, untrusted plus expired gives false.
                private fun hasOnlyUntrustedError(error: SslError): Boolean {
                    return error.hasError(SslError.SSL_UNTRUSTED) &&
                            !error.hasError(SslError.SSL_IDMISMATCH) &&
                            !error.hasError(SslError.SSL_EXPIRED) &&
                            !error.hasError(SslError.SSL_NOTYETVALID) &&
                            !error.hasError(SslError.SSL_DATE_INVALID) &&
                            !error.hasError(SslError.SSL_INVALID)
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView?, req: WebResourceRequest?, rerr: WebResourceError?) {
                    isError = true
                    super.onReceivedError(view, req, rerr)
                }

                private fun checkInterceptUrl(view: WebView?, urlPath: String?): Boolean {
                    // Example: with path "/about/feedback/confirm" and redirected false, this
                    // stops the load, logs CONTACT_SUPPORT, navigates and returns true. Any later
                    // check before the next onPageStarted returns false.
                    return if (urlPath != null && urlPath == INTERCEPT_URL && !redirected) {
                        view?.stopLoading()
                        analyticsInteractor.sendEvent(AnalyticsInteractor.EventName.CONTACT_SUPPORT, emptyMap())
                        findNavController().navigate(SupportFragmentDirections.actionSupportFragmentToSupportMessageSuccessFragment())
                        redirected = true
                        true
                    } else {
                        false
                    }
                }
            }
        }
        loadUrl()
    }

    private fun loadUrl() {
        // Stopping and clearing first lets a retry from onClick replace whatever page or load was
        // in progress.
        requireView().findViewById<LollipopFixedWebView>(R.id.wvFeedback).stopLoading()
        requireView().findViewById<LollipopFixedWebView>(R.id.wvFeedback).clearHistory()

        val authToken = String.format("Bearer %s", viewModel.getAuthToken())
        // These headers are passed only with this loadUrl request.
        requireView().findViewById<LollipopFixedWebView>(R.id.wvFeedback).loadUrl(
                "https://api.app.example//api/about/feedback", mutableMapOf(
                "Authorization" to authToken,
                "Accept" to "application/x.qb.v1+json",
                "Content-Type" to "application/x-www-form-urlencoded"
        ) as Map<String, String>?)
    }

    override fun onStart() {
        super.onStart()
        // Adjust-pan is set while the fragment is started and undone in onStop, so it does not
        // outlive this screen.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStop() {
        super.onStop()
        resetSoftInputMode()
    }

    /**
     * Acts as the retry action for the data-bound layout and reloads the page with a fresh token.
     */
    override fun onClick() {
        loadUrl()
    }
}
