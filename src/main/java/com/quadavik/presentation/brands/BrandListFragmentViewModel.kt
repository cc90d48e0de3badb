/*
 * Exposes the injected interactor's brand rows as LiveData. The init block must stay above
 * brandList, because Kotlin runs initializers in declaration order and brandList reads the
 * injected brandInteractor.
 */
package com.quadavik.presentation.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quadavik.App
import com.quadavik.model.data.db.AppDatabase
import com.quadavik.model.interactor.brands.BrandInteractor
import javax.inject.Inject

class BrandListFragmentViewModel : ViewModel() {

    @Inject
    lateinit var brandInteractor: BrandInteractor

    @Inject
    lateinit var db: AppDatabase

    init {
        App.component?.inject(this)
    }

    val brandList: LiveData<List<BrandVM>> = brandInteractor.brands
}
