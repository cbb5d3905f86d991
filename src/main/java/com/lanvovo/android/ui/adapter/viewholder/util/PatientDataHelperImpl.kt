/*
 * Formats a patient summary of full name and age for list rows. It returns null when data is null
 * or its mandatory fields are empty. Age is counted in whole years between dob and now in the
 * system time zone. It falls back to months with a plural label when the patient is under one year
 * old.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.content.Context

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.PatientData

import java.time.ZoneId
import java.time.temporal.ChronoUnit

class PatientDataHelperImpl(private val context: Context) {


    fun getPatientDetails(data: PatientData?): String? =
        if (data != null && !data.areMandatoryFieldsEmpty()) {
            val name = getPatientName(data)
            // dob is read as epoch milliseconds. A missing dob leaves age null, so only the name
            // is returned.
            var age = data.dob?.toLong()?.let { getPatientAge(it) }
            age = if (age != null) {
                "$name, $age"
            } else {
                "$name"
            }
            age
        } else
            null

    fun getPatientName(patientData: PatientData): String =
        """${patientData.firstName} ${patientData.lastName}""".trimMargin()

    fun getPatientAge(timestamp: Long): String {
        val years = ChronoUnit.YEARS.between(
            java.time.Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()),
            java.time.Instant.now().atZone(ZoneId.systemDefault())
        ).toInt()
        // Example: born 14 months ago gives 0 years, so the text becomes "14" plus the plural
        // months label. Born three years ago gives just "3".
        return if (years > 0) "$years" else getPatientAgeInMonths(timestamp)
    }

    fun getPatientAgeInMonths(timestamp: Long): String {
        val months = ChronoUnit.MONTHS.between(
            java.time.Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()),
            java.time.Instant.now().atZone(ZoneId.systemDefault())
        ).toInt()
        return "$months ${context.resources.getQuantityString(
            R.plurals.months,
            months
        )}"
    }


}
