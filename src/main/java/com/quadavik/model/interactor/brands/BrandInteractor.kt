/*
 * Turns the repository's live list of brands, from the call that leaves out inactive ones, into
 * sorted view models grouped by first letter, and passes single-brand lookups straight to the
 * repository. The brands value is built once when the interactor is created, and every later
 * emission from the repository runs again through mapToVM.
 */
package com.quadavik.model.interactor.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.quadavik.entity.brand.Brand
import com.quadavik.model.repository.brand.BrandRepository
import com.quadavik.presentation.brands.BrandVM
import io.reactivex.Single
import javax.inject.Inject

class BrandInteractor @Inject constructor(
        var brandRepository: BrandRepository
) {
    /**
     * Transformations.map runs mapToVM on the main thread each time the source emits, and only
     * while brands has an active observer.
     */
    val brands: LiveData<List<BrandVM>> = Transformations.map(brandRepository.getBrandsWithoutInactive()) { mapToVM(it) }

    fun getBrandById(brandId: String): Single<Brand> = brandRepository.getBrand(brandId)

    // Only the first brand of each letter group carries the letter; names starting with a digit go under "#"
    private fun mapToVM(origBrands: List<Brand>): List<BrandVM> {
        // Only the first character is upper-cased, so "apple" and "Apple" sort together; digits
        // sort before letters.
        val sorted = origBrands.sortedBy { it.shopName.en.capitalize() }
        val result = mutableListOf<BrandVM>()
        var letter: String? = null
        sorted.forEach { brand ->
            var letterCapitalized = brand.shopName.en.take(1).capitalize()
            if(letterCapitalized.isInt()) {
                letterCapitalized = "#"
            }
            // Example: "7eleven", "Apple", "avon" give the letters "#", "A" and " ".
            if(letter == null || letter != letterCapitalized) {
                letter = letterCapitalized
            } else {
                letterCapitalized = " "
            }
            val vm = BrandVM(letterCapitalized, brand.shopName.en, brand.listLogo, brand.id)
            result.add(vm)
        }
        return result
    }
}

/**
 * Used on a one-character string, so it is true only for the digits 0 to 9.
 */
fun String.isInt() = this.toIntOrNull() != null
