/*
 * Shows a searchable list scoped by navigation arguments, with the toolbar title taken from the
 * view model's response. onViewCreated hands both arguments to the view model and starts two
 * observers. Each value from the `search` flow is passed to the adapter, and each non-null
 * `responseLiveData` value sets the title. Typed queries reach the view model through
 * onQueryChanged. The view binding exists only between onCreateView and onDestroyView.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.NetworkAdapter
import com.lanvovo.android.cases.ui.viewmodel.NetworkViewModel
import com.lanvovo.android.control.SearchControl
import com.lanvovo.android.databinding.FragmentNetworkBinding
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.nucleus.android.util.AutoHideKeyboardTouchListener
import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.tompoes.ui.util.BackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NetworkFragment : Hilt_NetworkFragment(), SearchHelper.SearchCallback, BackPressCallback {

    val viewModel: NetworkViewModel by viewModels()

    private var _binding: FragmentNetworkBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, because
     * `_binding` is null there.
     */
    val binding get() = _binding!!
    val args: NetworkFragmentArgs by navArgs()

    private lateinit var listAdapter: NetworkAdapter
    private lateinit var searchHelper: SearchHelper

    @Inject
    lateinit var searchControl: SearchControl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.findViewById<View>(R.id.appbarBackButton).setOnClickListener {
            findNavController().navigateUp()
        }

        // Runs on every view creation, so a recreated view reapplies the same scope and
        // association id.
        viewModel.configScope(
            args.searchScope,
            args.associationId
        )

        val activity = requireActivity()
        // Assigned only here, so onBackPressed needs onViewCreated to have run first; otherwise
        // the lateinit read throws.
        searchHelper = AppBarSearchHelper(this, binding.appbar, binding.searchEditField)

        listAdapter = NetworkAdapter(this)

        val layoutManager = LinearLayoutManager(activity)

        binding.recyclerView.apply {

            // hide keyboard when the list is touched
            setOnTouchListener(AutoHideKeyboardTouchListener(activity))

            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = listAdapter
        }

        // Tied to the view lifecycle, so collection stops at onDestroyView. collectLatest cancels
        // an unfinished submitData when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.search.collectLatest { data ->
                listAdapter.submitData(data)
            }
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner, { response ->

            if (response == null)
                return@observe

            // With no association, the title falls back to a fixed string resource.
            val text = if (response.association != null)
                response.association.name
            else
                getString(R.string.spaces_medical_professionals)

            binding.root.findViewById<TextView>(R.id.toolbar_title).text = text
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so layout params come from the layout's own root.
        _binding = FragmentNetworkBinding.inflate(inflater)
        return binding.root
    }

    override fun onQueryChanged(query: String?) {
        // A null query is sent as an empty string, so the view model never sees null.
        viewModel.setQuery(query ?: "")
    }

    /**
     * Returns true only when the search helper consumed the press, for example by closing an open
     * search. Otherwise it returns false so the caller can handle it.
     */
    override fun onBackPressed(): Boolean {
        if (searchHelper.onBackPressed()) {
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }
}
