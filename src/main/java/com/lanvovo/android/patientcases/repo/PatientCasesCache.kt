/*
 * Keeps in-memory caches of patient case headers and case view responses, each keyed by case id
 * and exposed as a read-only StateFlow of the whole map. Every add replaces the map with a fresh
 * copy holding the new entry, so collectors receive a new snapshot. Retrieval throws when the id
 * is absent, so callers should check the matching contains method first.
 */
package com.lanvovo.android.patientcases.repo

import com.lanvovo.android.patientcases.model.PatientCaseHeader
import com.lanvovo.android.patientcases.model.PatientCaseViewResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PatientCasesCache @Inject constructor() {
    private val _patientCaseViewResponseCache = MutableStateFlow<Map<String, PatientCaseViewResponse>>(emptyMap())
    val patientCaseViewCache: StateFlow<Map<String, PatientCaseViewResponse>> = _patientCaseViewResponseCache

    private val _patientCaseHeaderCache = MutableStateFlow<Map<String, PatientCaseHeader>>(emptyMap())
    val patientCaseHeaderCache: StateFlow<Map<String, PatientCaseHeader>> = _patientCaseHeaderCache

    fun containsHeader(caseId: String) = patientCaseHeaderCache.value.contains(caseId)

    fun addHeader(caseId: String, header: PatientCaseHeader) {
        // update retries the lambda if another writer changed the value meanwhile, so building a
        // new map from currentMap keeps concurrent adds from being lost; an existing caseId is
        // overwritten.
        _patientCaseHeaderCache.update { currentMap ->
            currentMap.toMutableMap().apply {
                put(caseId, header)
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no header is cached for caseId.
     */
    fun retrieveHeader(caseId: String) = requireNotNull(patientCaseHeaderCache.value.get(caseId))

    fun containsView(caseId: String) = patientCaseViewCache.value.contains(caseId)

    fun retrieveView(caseId: String) = requireNotNull(patientCaseViewCache.value.get(caseId))

    fun addView(caseId: String, view: PatientCaseViewResponse) {
        _patientCaseViewResponseCache.update { currentMap ->
            currentMap.toMutableMap().apply {
                put(caseId, view)
            }
        }
    }
}
