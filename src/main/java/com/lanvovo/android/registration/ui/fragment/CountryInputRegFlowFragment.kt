/*
 * Shows a searchable list of countries and hands the picked one back to the calling activity. Text
 * typed in the search box goes to the view model's filter. The observed countries result is then
 * flattened into one adapter list. The adapter gets a reference to this fragment, and
 * selectCountry sets the activity result and finishes. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.data.model.Country
import com.lanvovo.android.databinding.FragmentRegflowCountryBinding
import com.lanvovo.android.registration.ui.adapter.CountryListRegFlowAdapter
import com.lanvovo.android.registration.viewmodel.CountryListViewModel
import com.lanvovo.android.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountryInputRegFlowFragment : Hilt_CountryInputRegFlowFragment(R.layout.fragment_regflow_country) {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRegflowCountryBinding? = null
    val binding get() = _binding!!

    val viewModel by viewModels<CountryListViewModel>()
    private var countryAdapter: CountryListRegFlowAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.title_select_country)

        // The same flag is passed to both the adapter and setOnlyIsoCountries, so the list content
        // and its presentation follow one value.
        val fromVerify = getBooleanExtra("from_verify")

        countryAdapter = CountryListRegFlowAdapter(this, fromVerify)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = countryAdapter
        }

        // Every edit sends the full current text to the view model, which re-emits countries for
        // the new filter.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.filter(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewModel.setOnlyIsoCountries(fromVerify)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, matching the
        // binding being cleared.
        viewModel.countries.observe(viewLifecycleOwner) { result ->
            result?.let {
                // The list mixes Country entries with a String label, so the adapter must handle
                // both types. For example, with first [A, B], second [C] and a blank filter, the
                // result is [A, B, label, C].
                val newItems = ArrayList<Any>().apply {
                    val filterText = viewModel.filterStringLiveData.value
                    addAll(it.first)
                    // The "all countries" header only appears when no filter is active
                    if (filterText?.isBlank() == true) {
                        activity?.getString(R.string.all_countries)?.let { label ->
                            add(label)
                        }
                    }
                    addAll(it.second)
                }

                countryAdapter?.setItems(newItems)
            }
        }
    }

    /**
     * Returns the country as the "raw_country_data" extra with RESULT_OK and closes the host
     * activity. Nothing happens if ActivityUtils.isAlive reports the activity as gone.
     */
    fun selectCountry(country: Country) {
        if (ActivityUtils.isAlive(activity)) {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("raw_country_data", country)
            })
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is attached to the view the superclass already inflated rather than
        // inflating a second copy, and the non-null assertion assumes that view exists.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentRegflowCountryBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone.
        _binding = null
    }
}
