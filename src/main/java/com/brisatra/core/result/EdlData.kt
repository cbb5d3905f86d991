/*
 * Holds three optional driver's licence fields as serializable extra document data.
 */
package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EdlData(
    val driversLicenceVersion: String?,
    val driversLicenceRandomItem: String?,
    val driversLicenceChip: String?,
) : DocumentSpecificData, Serializable
