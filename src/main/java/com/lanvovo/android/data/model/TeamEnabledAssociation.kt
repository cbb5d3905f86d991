/*
 * Plain value pairing an association's numeric id with its name.
 */
package com.lanvovo.android.data.model

data class TeamEnabledAssociation(
    val associationId: Int,
    val associationName: String
)
