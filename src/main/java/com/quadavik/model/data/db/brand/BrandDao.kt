/*
 * Room DAO for the brands table: a bulk insert plus reads of all brands, of active brands as
 * observable LiveData, and of one brand by id.
 */
package com.quadavik.model.data.db.brand

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quadavik.entity.brand.Brand

@Dao
interface BrandDao {
    /**
     * The default conflict strategy aborts on a duplicate id; the returned row ids follow the
     * input order.
     */
    @Insert
    fun insertAll(brands: List<Brand>): List<Long>

    /**
     * This yields the active brands only, as BrandDao_Impl queries them.
     */
    @Query("SELECT * FROM brands WHERE is_active")
    fun getBrandsList(): LiveData<List<Brand>>

    @Query("SELECT * FROM brands")
    fun getBrandsListSync(): List<Brand>

    @Query("SELECT * FROM brands WHERE id = :brandId")
    fun getBrandById(brandId: String): Brand
}
