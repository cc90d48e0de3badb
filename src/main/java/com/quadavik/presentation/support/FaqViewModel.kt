/*
 * Loads the FAQ list for the support screen through the injected interactor and publishes it as a
 * ResponseLiveData. Progress is switched on at subscription and off after the stream ends.
 * Received lists replace the published data, while an error is published only if no non-empty list
 * has arrived yet. Every subscription is tracked so it is disposed when the ViewModel is cleared.
 */
package com.quadavik.presentation.support

import android.util.Log

import androidx.lifecycle.ViewModel

import com.quadavik.App
import com.quadavik.entity.Faq
import com.quadavik.entity.ResponseLiveData
import com.quadavik.model.interactor.support.FaqInteractor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class FaqViewModel : ViewModel() {

    @Inject lateinit var interactor: FaqInteractor

    private val compositeDisposable = CompositeDisposable()

    init {
        // Injection runs at construction, and if App.component is null, interactor stays
        // uninitialized and observeFaqList throws when it reads it.
        App.component?.inject(this)
    }

    private val _remoteFaqLiveData: ResponseLiveData<List<Faq>> by lazy {
        ResponseLiveData<List<Faq>>()
    }

    val remoteFaqLiveData: ResponseLiveData<List<Faq>>
        get() = _remoteFaqLiveData

    /**
     * Starts true so an error before any emission is still shown. Once a non-empty list has
     * arrived, later errors are only logged and the shown list stays.
     */
    private var isEmptyDataList = true

    fun observeFaqList(): Disposable {
        val disposable = interactor.observeFaqList()
            .doOnSubscribe { _remoteFaqLiveData.postProgress(true) }
            .doAfterTerminate { _remoteFaqLiveData.postProgress(false) }
            .subscribe(
                {
                    isEmptyDataList = it.isEmpty()
                    it?.also { data ->
                        _remoteFaqLiveData
                            .applyData(data)
                            .postValueImmediately()
                    }
                },
                {
                    Log.e("FaqRepository", "requestFaqList", it)
                    if (isEmptyDataList) {
                        _remoteFaqLiveData.applyError(it)
                    }
                }
            )

        // Kept so onCleared disposes it, and also returned so the caller can cancel it earlier.
        compositeDisposable.add(disposable)
        return disposable
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
