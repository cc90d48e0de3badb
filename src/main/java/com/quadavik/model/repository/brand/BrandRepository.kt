/*
 * Entry point for brands: construction immediately starts a server fetch whose result is written
 * into BrandCache, while every read is served from the cache.
 */
package com.quadavik.model.repository.brand

import androidx.lifecycle.LiveData
import com.quadavik.di.LocalScope
import com.quadavik.entity.brand.Brand
import com.quadavik.model.data.server.BrandApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@LocalScope
class BrandRepository @Inject constructor(private val api: BrandApi,
                                          private var brandCache: BrandCache) {
    init {
        updateBrands()
    }

    fun getBrandsWithoutInactive(): LiveData<List<Brand>> = brandCache.getBrandListWithoutInactive()
    fun getBrands(): LiveData<List<Brand>> = brandCache.getBrandList()
    fun updateBrands() {
        // The Disposable is discarded, and a failed fetch is only printed, so the cached brands
        // stay as they were.
        api.getBrands()
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    brandCache.updateBrands(list)
                }, { e -> e.printStackTrace() })
    }

    fun getBrand(brandId: String): Single<Brand> = brandCache.getBrandById(brandId)
}
