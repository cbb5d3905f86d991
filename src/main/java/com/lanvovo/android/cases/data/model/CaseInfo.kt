/*
 * Pairs a case identifier with its alias.
 */
package com.lanvovo.android.cases.data.model

data class CaseInfo(val caseId: String, val caseAlias: String)
