/*
 * Loads the country list from a raw JSON resource with Gson on the IO dispatcher and keeps it in a
 * field, so later calls return the stored list while it is non-null.
 */
package com.lanvovo.android.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvovo.android.R
import com.lanvovo.android.data.model.Country
import com.lanvovo.android.util.logInitialized
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryRepository @Inject constructor(val context: Context) {
    /**
     * Null until the first parse; public and writable, so assigning null from outside forces the
     * next call to reread the resource.
     */
    var countriesList: List<Country>? = null

    init {
        logInitialized(this::class.java)
    }

    // Parses the bundled country list once and caches it for later calls.
    suspend fun retrieveCountries(): List<Country>? = withContext(Dispatchers.IO) {
        if (countriesList == null) {
            // use closes the raw stream after parsing, also when Gson throws.
            context.resources.openRawResource(R.raw.countries_with_iso).use { inputStream ->
                val listType = object : TypeToken<List<Country>>() {}.type
                // The anonymous TypeToken subclass keeps the generic List<Country> type, which
                // erasure would otherwise hide from Gson.
                countriesList = Gson().fromJson(InputStreamReader(inputStream), listType)
            }
        }
        countriesList
    }
}
