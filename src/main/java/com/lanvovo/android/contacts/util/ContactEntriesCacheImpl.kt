/*
 * Decides which contact entries to show for a key. Entries already loaded are returned as they
 * are, and Lanvovo Network keys without address book access yield null. In every other case the
 * repository cache is read. On a miss for a key never requested, a fetch starts in the caller's
 * scope and the fallback comes back at once.
 */
package com.lanvovo.android.contacts.util

import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.data.model.SearchHit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactEntriesCacheImpl(val contactRepository: ContactRepository): ContactEntriesCache {

    override suspend fun getContactEntriesCachedOrDefault(
        scope: CoroutineScope,
        key: ContactEntriesCacheKey,
        fallbackEntries: ContactEntries,
        callback: ((List<SearchHit>) -> Unit)?
    ): ContactEntries? {
        // Order matters: entries already loaded win, then the Lanvovo Network permission check, then
        // the repository cache.
        return when {
            fallbackEntries.contacts.isNotEmpty() -> {
                Timber.d("Cache FEED_TAB $key returning ${fallbackEntries.contacts.size}")
                fallbackEntries
            }
            // This check reads the key's entries, while the empty-cache branch below reads
            // fallbackEntries.
            key.contactEntries.isLanvovoNetwork && !contactRepository.hasAddressBookPermissions() -> {
                Timber.d("No contacts for Lanvovo Network as address book is not accessible.")
                null
            }
            else -> {
                val cachedEntries = contactRepository.getCachedContactEntries(key)
                when {
                    cachedEntries == null -> {
                       // A miss for a key that was already requested returns the fallback without
                       // launching another fetch.
                       if (contactRepository.hasRequestedContactEntries(key)) {
                            fallbackEntries
                        } else {
                            fetchContactEntries(scope, key, fallbackEntries, callback)
                            Timber.d("Cache FEED_TAB fetching $key")
                            fallbackEntries
                        }
                    }
                    // An empty cache only counts for the Lanvovo Network entries.
                    cachedEntries.isEmpty() && !fallbackEntries.isLanvovoNetwork -> {
                        Timber.d("Cache FEED_TAB $key null")
                        null
                    }
                    else -> {
                        Timber.d("Cache FEED_TAB $key lanvovo network ${cachedEntries.size}")
                        // The cached list is the first argument to copy, and the other fields come
                        // from fallbackEntries.
                        fallbackEntries.copy(cachedEntries)
                    }
                }
            }
        }
    }

    suspend fun fetchContactEntries(
        scope: CoroutineScope,
        key: ContactEntriesCacheKey,
        entries: ContactEntries,
        callback: ((List<SearchHit>) -> Unit)?
    ) {
        // launch returns without waiting, so the caller gets the fallback while the repository
        // fetch and its callback run later.
        scope.launch {
            contactRepository.fetchContactEntries(key, entries, callback)
        }
    }
}
