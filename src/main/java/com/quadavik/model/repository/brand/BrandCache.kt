/*
 * Keeps brands both in the DAO and in an in-memory list. The list is loaded from the DAO on the
 * executor at construction and replaced whenever updateBrands stores new brands. LiveData queries
 * always go to the DAO, while single-brand lookups use the memory list once it is non-empty.
 */
package com.quadavik.model.repository.brand

import androidx.lifecycle.LiveData
import com.quadavik.entity.brand.Brand
import com.quadavik.model.data.db.brand.BrandDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject

class BrandCache @Inject constructor(var brandDao: BrandDao,
                                     var ioExecutor: Executor) {
    var memoryCache: List<Brand> = emptyList()

    init {
        ioExecutor.execute {
            memoryCache = brandDao.getBrandsListSync()
        }
    }

    fun getBrandList(): LiveData<List<Brand>> = brandDao.getBrandsList()
    fun getBrandListWithoutInactive(): LiveData<List<Brand>> = brandDao.getBrandsList()
    fun updateBrands(brandList: List<Brand>) {
        ioExecutor.execute {
            memoryCache = brandList
            brandDao.insertAll(brandList)
        }
    }

    fun getBrandById(brandId: String): Single<Brand> {
        return if (memoryCache.isEmpty()) {
            Single.fromCallable {
                brandDao.getBrandById(brandId)
            }.subscribeOn(Schedulers.io())
        } else Single.fromCallable {
            // first throws NoSuchElementException when no brand has this id, and the Single
            // delivers that as an error.
            memoryCache.first { it.id == brandId }
        }
    }
}
