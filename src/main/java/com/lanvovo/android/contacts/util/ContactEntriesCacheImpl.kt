package com.lanvovo.android.contacts.util

import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.repository.ContactRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactEntriesCacheImpl(val contactRepository: ContactRepository): ContactEntriesCache {

    override suspend fun getContactEntriesCachedOrDefault(
        scope: CoroutineScope,
        key: ContactEntriesCacheKey,
        currentEntries: ContactEntries,
        callback: ((ContactRepository.ContactsWithCase) -> Unit)?
    ): ContactEntries? {
        // Order matters: entries already loaded win, then the Lanvovo Network permission check, then
        // the repository cache.
        return when {
            currentEntries.contacts.isNotEmpty() -> {
                Timber.d("Cache FEED_TAB $key returning ${currentEntries.contacts.size}")
                currentEntries
            }
            key.contactEntries.isLanvovoNetwork && !contactRepository.hasAddressBookPermissions() -> {
                Timber.d("No contacts for Lanvovo Network as address book is not accessible.")
                null
            }
            else -> {
                val cachedEntries = contactRepository.getCachedContactEntries(key)
                when {
                    cachedEntries == null -> {
                       // A request already made for this key is not repeated; the current entries
                       // are shown until it completes.
                       if (contactRepository.hasRequestedContactEntries(key)) {
                            currentEntries
                        } else {
                            // Launches in the caller's scope and returns at once, so the fetch is
                            // cancelled if that scope is cancelled.
                            fetchContactEntries(scope, key, currentEntries, callback)
                            Timber.d("Cache FEED_TAB fetching $key")
                            currentEntries
                        }
                    }
                    // An empty cache only counts for the Lanvovo Network entries.
                    cachedEntries.isEmpty() && !currentEntries.isLanvovoNetwork -> {
                        Timber.d("Cache FEED_TAB $key null")
                        null
                    }
                    else -> {
                        Timber.d("Cache FEED_TAB $key lanvovo network ${cachedEntries.size}")
                        currentEntries.copy(cachedEntries)
                    }
                }
            }
        }
    }

    suspend fun fetchContactEntries(
        scope: CoroutineScope,
        key: ContactEntriesCacheKey,
        entries: ContactEntries,
        callback: ((ContactRepository.ContactsWithCase) -> Unit)?
    ) {
        scope.launch {
            contactRepository.fetchContactEntries(key, entries, callback)
        }
    }
}
