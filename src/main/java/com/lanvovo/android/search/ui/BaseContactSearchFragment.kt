/*
 * Hosts a contact search screen in which subclasses supply the search inputs through
 * configureInputs, app-bar queries go to a fragment-scoped NetworkSearchViewModel, and paged
 * results flow back into a NetworkSearchAdapter. The view model's response LiveData sets the
 * toolbar title, while the adapter's refresh load state drives a loading indicator and a retry
 * snackbar. configureInputs runs before any observer or collector is attached, and onResume asks
 * the view model to refresh each time the screen comes back.
 */
package com.lanvovo.android.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentContactSearchBinding
import com.lanvovo.android.network.ui.adapter.NetworkSearchAdapter
import com.lanvovo.android.search.ui.viewmodel.NetworkSearchViewModel
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.AutoHideKeyboardTouchListener
import com.lanvovo.android.util.orNull
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseContactSearchFragment : Hilt_BaseContactSearchFragment(), SearchHelper.SearchCallback, BackPressCallback {
    @Suppress("PropertyName")
    private var _binding: FragmentContactSearchBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    val viewModel: NetworkSearchViewModel by viewModels()
    private lateinit var listAdapter: NetworkSearchAdapter
    private lateinit var searchHelper: SearchHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContactSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called first so the view model is configured before the adapter, observers and flow
        // collection below start.
        configureInputs()

        binding.appbar.findViewById<View>(R.id.toolbar_back_arrow).setOnClickListener {
            activity?.finish()
        }

        val activity = requireActivity()
        searchHelper = AppBarSearchHelper(this, binding.appbar, binding.searchEditField)
        listAdapter = NetworkSearchAdapter(this)

        val layoutManager = LinearLayoutManager(activity)

        binding.recyclerView.apply {
            setOnTouchListener(AutoHideKeyboardTouchListener(activity))
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = listAdapter
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            onSearchResponse(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submission when newer PagingData arrives, and
            // collection stops with the view lifecycle.
            viewModel.searchResultsFlow.collectLatest {
                listAdapter.submitData(it)
            }
        }

        setupErrorView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so results reload whenever the screen
        // returns.
        viewModel.refreshData()
    }

    abstract fun configureInputs()

    open fun onSearchResponse(response: ContactsProto.SearchV3.Response?) {
        Timber.d("onSearchResponse() called...")
        if (response != null) {
            // Falls back to an empty title when orNull yields null; a null response leaves the
            // title unchanged.
            binding.root.findViewById<TextView>(R.id.toolbar_title).text = response.pageTitle.orNull() ?: ""
        }
    }

    private fun setupErrorView() {
        listAdapter.addLoadStateListener { loadState ->
            val isError = loadState.refresh is LoadState.Error
            val isLoading = loadState.refresh is LoadState.Loading
            if (isError) {
                binding.coordinatorLayout.showNetworkErrorSnackbar {
                    viewModel.refreshData()
                }
            }
            binding.loadingView.genericLoading.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onQueryChanged(query: String?) {
        // A null query is passed on as an empty string.
        viewModel.setQuery(query ?: "")
    }

    override fun onBackPressed(): Boolean {
        // Returns true only when the search helper consumed the back press, leaving false for the
        // host to handle.
        if (searchHelper.onBackPressed()) { return true }

        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
