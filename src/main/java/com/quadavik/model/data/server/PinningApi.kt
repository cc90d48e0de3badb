/*
 * Retrofit interface that fetches a certificate index XML, its hash file and single files as raw
 * response bodies, leaving parsing to callers.
 */
package com.quadavik.model.data.server

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface PinningApi {
    @GET("https://cert-updates.example/cert/index.xml")
    fun getCertsPath(): Single<ResponseBody>


    @GET
    fun downloadCert(@Url fileURL: String): Single<ResponseBody>

    @GET("https://cert-updates.example/cert/index.sha")
    fun getCertsActualHash(): Single<ResponseBody>
}
