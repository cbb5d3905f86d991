/*
 * Wraps the list of access entries for one patient case.
 */
package com.lanvovo.android.patientcases.model

data class PatientCaseAccess(val accessEntries: List<AccessEntry>)
