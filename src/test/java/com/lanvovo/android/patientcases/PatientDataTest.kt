/*
 * Checks PatientData's rules: a default instance is empty, a birthplace alone is non-empty but
 * incomplete, and first name, last name and a dob of 0 together make it complete.
 */
package com.lanvovo.android.patientcases

import com.lanvovo.android.patientcases.model.PatientData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PatientDataTest {

    // Patient details are optional, but once one is filled first name, last name and birthdate are required.
    @Test
    fun anyFilledFieldMakesNameAndBirthdateRequired() {
        assertTrue(PatientData().isEmpty())
        val partial = PatientData(placeOfBirth = "Utrecht")
        assertFalse(partial.isEmpty())
        assertFalse(partial.isComplete())
        assertTrue(partial.copy(firstName = "Ada", lastName = "Lee", dob = 0L).isComplete())
    }
}
