/*
 * Holds optional patient details. isEmpty needs every field blank or null. isComplete needs first
 * name, last name and birth date. areMandatoryFieldsEmpty needs all three of those missing. A
 * blank string counts as missing throughout.
 */
package com.lanvovo.android.patientcases.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PatientData(
    val firstName: String? = null,
    val lastName: String? = null,
    val dob: Long? = null,
    val gender: String? = null,
    val placeOfBirth: String? = null,
) : Parcelable {
    fun isEmpty() = firstName.isNullOrBlank() && lastName.isNullOrBlank() && dob == null &&
        gender.isNullOrBlank() && placeOfBirth.isNullOrBlank()

    fun isComplete() = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && dob != null

    fun areMandatoryFieldsEmpty() = firstName.isNullOrBlank() && lastName.isNullOrBlank() && dob == null
}
