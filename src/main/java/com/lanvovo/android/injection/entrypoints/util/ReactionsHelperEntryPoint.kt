/*
 * Supplies CasesRepository and CaseDetailRepository from the singleton component to a caller that
 * looks them up through Hilt's EntryPointAccessors rather than by constructor injection.
 */
package com.lanvovo.android.injection.entrypoints.util

import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReactionsHelperEntryPoint {
    fun casesRepository(): CasesRepository
    fun caseDetailRepository(): CaseDetailRepository
}
