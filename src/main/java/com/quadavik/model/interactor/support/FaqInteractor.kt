/*
 * Exposes the FAQ list as a Flowable taken unchanged from FaqRepository.requestList.
 */
package com.quadavik.model.interactor.support

import com.quadavik.entity.Faq
import com.quadavik.model.repository.support.FaqRepository
import io.reactivex.Flowable
import javax.inject.Inject

class FaqInteractor @Inject constructor(var repository: FaqRepository) {
    fun observeFaqList(): Flowable<List<Faq>> = repository.requestList()
}
