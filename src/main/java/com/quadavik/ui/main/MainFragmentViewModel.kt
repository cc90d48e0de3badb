/*
 * Holds a shared Boolean, initially true, that MainFragment observes to show or hide bottom tabs;
 * setters must run on the main thread.
 */
package com.quadavik.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainFragmentViewModel : ViewModel() {

    val isNeedShowBottom = MutableLiveData<Boolean>().apply {
        value = true
    }

    fun hideBottomTabs() {
        isNeedShowBottom.value = false
    }

    fun showBottomTabs() {
        isNeedShowBottom.value = true
    }
}
