/*
 * Caches attachment info per URL string for the lifetime of a screen's ViewModel, and tracks which
 * URLs are currently being fetched so a caller can avoid starting the same fetch twice. Callers
 * mark a URL with addAttachmentInfoFetchingInProgress, store the result with putAttachmentInfo,
 * and read it back with getAttachmentInfo. The in-progress set and the cache are both backed by
 * concurrent maps, so background fetches can update them. Each successful put posts a new snapshot
 * of all cached keys to cachedIdentifiers for observers. resetAttachmentInfo clears a URL from the
 * set, the map and the posted keys so it can be fetched again.
 */
package com.lanvovo.nucleus.android.proto.ui.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvovo.android.model.AttachmentInfo;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public class AttachmentInfoViewModel extends ViewModel {

    public final Set<String> attachmentInfoFetchingInProgress;
    public final Map<String, AttachmentInfo> attachmentInfoMap;
    public final MutableLiveData<Set<String>> cachedIdentifiers;

    public AttachmentInfoViewModel() {
        // Built from a concurrent map so that add and remove from several fetch threads do not
        // need outside locking; add returns false for a URL that is already marked.
        attachmentInfoFetchingInProgress = Collections.newSetFromMap(new ConcurrentHashMap<>());
        attachmentInfoMap = new ConcurrentHashMap<>();
        cachedIdentifiers = new MutableLiveData<>();
    }

    public void resetAttachmentInfo(@NonNull String urlString) {
        removeAttachmentInfoFetchingInProgress(urlString);
        attachmentInfoMap.remove(urlString);

        // The set is edited in place and then posted again, so observers are notified of the
        // removal.
        final Set<String> identifiers = cachedIdentifiers.getValue();
        if (identifiers != null) {
            identifiers.remove(urlString);
            setCachedIdentifiers(identifiers);
        }
    }

    public LiveData<Set<String>> getCachedIdentifiers() {
        return cachedIdentifiers;
    }

    public void putAttachmentInfo(String urlString, AttachmentInfo attachmentInfo) {
        // The backing concurrent map rejects null keys, so a null URL is ignored here instead of
        // reaching put.
        if (urlString == null) {
            return;
        }

        // A failed fetch is not cached, but its in-progress mark is cleared so the URL can be
        // fetched again; a successful put leaves that mark for the caller to clear.
        if (attachmentInfo == null) {
            removeAttachmentInfoFetchingInProgress(urlString);
            return;
        }

        attachmentInfoMap.put(urlString, attachmentInfo);

        // Takes a copy of the key set so the posted value is not changed by later puts; the lock
        // keeps concurrent puts from building their snapshots at the same time.
        synchronized (this) {
            final Set<String> identifiers = new HashSet<>(attachmentInfoMap.keySet());
            setCachedIdentifiers(identifiers);
        }
    }

    public void setCachedIdentifiers(@NonNull Set<String> identifiers) {
        // postValue hands the set to the main thread, so this may be called from a background
        // fetch thread.
        cachedIdentifiers.postValue(identifiers);
    }

    public AttachmentInfo getAttachmentInfo(String urlString) {
        if (urlString == null) {
            return null;
        }

        return attachmentInfoMap.get(urlString);
    }

    public boolean isAttachmentInfoFetchingInProgress(String urlString) {
        return attachmentInfoFetchingInProgress.contains(urlString);
    }

    public boolean addAttachmentInfoFetchingInProgress(String urlString) {
        return attachmentInfoFetchingInProgress.add(urlString);
    }

    public boolean removeAttachmentInfoFetchingInProgress(String urlString) {
        return attachmentInfoFetchingInProgress.remove(urlString);
    }

}
