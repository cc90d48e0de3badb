/*
 * Emits the FAQ list twice: the cached copy first, then the server copy, which is written to the
 * cache before it is passed on. Single.concat subscribes to the request only after the cache
 * Single finishes, so a cache error ends the stream before any network call.
 */
package com.quadavik.model.repository.support

import com.quadavik.di.LocalScope
import com.quadavik.entity.Faq
import com.quadavik.model.data.db.support.FaqLocalCache
import com.quadavik.model.data.server.SupportApi
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@LocalScope
class FaqRepository @Inject constructor(
        var cache: FaqLocalCache,
        var api: SupportApi) {

    fun requestList(): Flowable<List<Faq>> {
        val cached = cache.observeFaqList().subscribeOn(Schedulers.io())
        val fetchFromRemote = api.aboutApp()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { if (it != null) cache.insertFaqList(it) }
        return Single.concat(cached.observeOn(AndroidSchedulers.mainThread()), fetchFromRemote.observeOn(AndroidSchedulers.mainThread()))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
