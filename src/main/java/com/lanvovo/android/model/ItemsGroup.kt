package com.lanvovo.android.model

import android.content.res.Resources
import com.lanvovo.protocol.ContactsProto

/**
 * A group of contacts shown under one heading; label takes precedence over labelResId when both
 * are set.
 */
data class ItemsGroup(
    val labelResId: Int? = null,
    val label: String? = null,
    val items: List<ContactsProto.ContactList.Contact>
)

/**
 * label will be used if present otherwise labelResId will be used as the id of a string to be displayed.
 */
fun ItemsGroup.retrieveLabel(resources: Resources) = label ?: labelResId?.let { resources.getString(it) }
