/*
 * Builds the filtered and ordered country list for a country picker. Two LiveData inputs, the
 * ISO-only switch and the search text, are turned into flows and combined, so each change to
 * either recomputes the result on Dispatchers.Default. The result is a pair of featured and
 * matching countries, exposed again as LiveData.
 */
package com.lanvovo.android.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.lanvovo.android.repository.CountryRepository
import com.lanvovo.android.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CountryListViewModel @Inject constructor(private val countryRepository: CountryRepository): ViewModel() {
    /**
     * Starts false, so countries without an ISO code are included until setOnlyIsoCountries(true)
     * is called.
     */
    private val onlyIsoCountries = MutableLiveData(false)
    private val _filterStringLiveData = MutableLiveData("")
    val filterStringLiveData: LiveData<String>
        get() = _filterStringLiveData

    /**
     * postValue can be called from any thread, while filter sets the value directly and so must
     * run on the main thread.
     */
    fun setOnlyIsoCountries(onlyIso: Boolean) = onlyIsoCountries.postValue(onlyIso)
    fun filter(filterString: String) { _filterStringLiveData.value = filterString }

    /**
     * combine emits only once both flows have a value. Both sources start with an initial value,
     * so a first result arrives as soon as the LiveData is observed.
     */
    val countries = combine(onlyIsoCountries.asFlow(), filterStringLiveData.asFlow()) { isoCountries, filterString: String ->
        val filterStringNorm = StringUtils.normalizeText(filterString)
        // If retrieveCountries returns null, the whole emission is null rather than a pair of
        // empty lists.
        countryRepository.retrieveCountries()?.let {
            // Featured countries are only listed while no filter is entered
            val featured = it.filter { country ->
                country.featured != 0
                        && (country.iso != null || !isoCountries)
                        && filterString.isBlank()
            }.sortedByDescending {
                it.featured
            }
            // For example, with isoCountries true and filter "fra", a country whose iso is null is
            // dropped before name matching, even if its name matches.
            val respectFilter = it.filter { country ->
                country.iso != null || !isoCountries
            }.filter {
                if (filterString.isNotBlank()) {
                    // A name that normalizes to null never matches a non-blank filter.
                    StringUtils.normalizeText(it.name)?.contains(filterStringNorm, ignoreCase = true)
                            ?: false
                } else true
            }.sortedBy {
                // Names are compared case-insensitively, and countries with a null name sort
                // first.
                it.name?.lowercase()
            }
            Pair(featured, respectFilter)
        }
    }.flowOn(Dispatchers.Default).conflate()
            .asLiveData()
}
