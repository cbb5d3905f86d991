/*
 * Holds optional issuing department, office and issue date as extra document data.
 */
package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FrenchIdData(
    val departmentOfIssuance: String?,
    val officeOfIssuance: String?,
    val dateOfIssue: String?,
) : DocumentSpecificData, Serializable
