/*
 * Publishes one reusable Response carrying data, error and a progress flag through
 * SingleLiveEvent. Callers stage data or error with the chaining apply methods, then post. Each
 * post sends the same Response object, so observers see later changes to it.
 */
package com.quadavik.entity

import com.quadavik.presentation.profile.SingleLiveEvent

class ResponseLiveData<T> : SingleLiveEvent<ResponseLiveData.Response<T>>() {

    /**
     * Created on first use and never replaced, so data and error persist across posts until
     * progress restarts.
     */
    private val response: Response<T> by lazy {
        Response<T>()
    }

    fun applyData(data: T): ResponseLiveData<T> {
        response.applyData(data)
        return this
    }

    fun applyError(error: Throwable): ResponseLiveData<T> {
        response.applyError(error)
        return this
    }

    /**
     * Passing true clears data and error before posting, which gives observers an empty loading
     * state.
     */
    fun postProgress(inProgress: Boolean) {
        postValue(response.applyProgress(inProgress))
    }

    fun post() {
        postValue(response)
    }

    fun postValueImmediately() {
        value = response
    }

    class Response<R> {
        var data: R? = null
            private set
        var error: Throwable? = null
            private set
        var inProgress = false
            private set

        private fun set_data(_data: R?) {
            this.data = _data
        }

        private fun set_error(_error: Throwable) {
            this.error = _error
        }

        // Starting progress clears the previous result
        private fun set_inProgress(_inProgress: Boolean) {
            this.inProgress = _inProgress
            if (inProgress) {
                error = null
                data = null
            }
        }

        /**
         * Does not clear error, so after applyError and then applyData both stay set.
         */
        fun applyData(data: R): Response<R> {
            set_data(data)
            return this
        }

        fun applyError(error: Throwable): Response<R> {
            set_error(error)
            return this
        }

        fun applyProgress(inProgress: Boolean): Response<R> {
            set_inProgress(inProgress)
            return this
        }
    }

}
