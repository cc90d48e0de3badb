/*
 * Lists FAQ entries from FaqViewModel in a RecyclerView with vertical dividers. onCreate gets the
 * view models, observes remoteFaqLiveData and only then asks for the list. Each response can
 * replace the adapter contents, toggle a progress dialog and show an error dialog. The adapter is
 * a lazy property that is attached in onActivityCreated, so data that arrives before the view
 * exists is still kept in it. An analytics event is sent every time the view is created.
 */
package com.quadavik.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quadavik.App
import com.quadavik.R
import com.quadavik.entity.Faq
import com.quadavik.extension.isNetworkConnectionError
import com.quadavik.extension.showDialog
import com.quadavik.extension.showNetworkErrorDialog
import com.quadavik.extension.showProgressDialog
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.presentation.MainActivityViewModel
import com.quadavik.presentation.support.FaqViewModel
import com.quadavik.ui.global.list.FaqListAdapterDelegate

import javax.inject.Inject

class AboutAppFragment : Fragment() {

    private lateinit var viewModel: FaqViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    init {
        // Injection runs at construction, so analyticsInteractor is set before onCreateView uses
        // it. If App.component is null the lateinit stays unset, and reading it in onCreateView
        // throws.
        App.component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupObservers()
        processObservers()
    }

    private fun setupObservers() {
        viewModel = ViewModelProviders.of(this).get(FaqViewModel::class.java)
        mainActivityViewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel::class.java)
    }

    private fun processObservers() {
        viewModel.remoteFaqLiveData.observe(this, Observer { response ->
            response?.run {
                data?.let {
                    adapter.setData(it)
                }

                // This is called with the inProgress flag of every response, so the same call both
                // shows and hides the dialog.
                this@AboutAppFragment.showProgressDialog(inProgress)
                error?.let {
                    if (it.isNetworkConnectionError()) {
                        // A network failure gets a dialog whose callback pops this screen. Any
                        // other error shows its message.
                        showNetworkErrorDialog { findNavController().popBackStack() }
                    } else {
                        showDialog(text = it.message)
                    }
                }
            }
        })

        // Loading starts only after the observer is registered.
        viewModel.observeFaqList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        analyticsInteractor.sendEvent(AnalyticsInteractor.EventName.ABOUT_APP, emptyMap())
        return inflater.inflate(R.layout.fragment_about_app, container, false)
    }

    internal val adapter by lazy { FaqListAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // set dividers
        val itemDecoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, DividerItemDecoration.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
    }

    /**
     * Holds one mutable list. setData clears it and refills it in place, then refreshes every row,
     * so passing an empty list blanks the screen.
     */
    inner class FaqListAdapter : ListDelegationAdapter<MutableList<Faq>>() {
        init {
            // The list must be non-null before setData calls clear on it.
            items = mutableListOf()
            delegatesManager.addDelegate(FaqListAdapterDelegate())
        }

        fun setData(data: List<Faq>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }
}
