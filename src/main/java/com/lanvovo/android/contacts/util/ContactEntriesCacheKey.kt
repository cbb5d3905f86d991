/*
 * Cache key whose equality covers id and entries, but which prints only its id.
 */
package com.lanvovo.android.contacts.util

import com.lanvovo.android.cases.data.model.ContactEntries

data class ContactEntriesCacheKey(val id: String, val contactEntries: ContactEntries) {
    override fun toString(): String = id
}
