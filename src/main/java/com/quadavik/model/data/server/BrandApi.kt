/*
 * Retrofit interface with one GET that fetches the current brand list as a Single.
 */
package com.quadavik.model.data.server

import com.quadavik.entity.brand.Brand
import io.reactivex.Single
import retrofit2.http.GET

interface BrandApi {
    @GET("/api/brand/actualList")
    fun getBrands(): Single<List<Brand>>
}
