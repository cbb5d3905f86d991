/*
 * Extracts a Firebase Dynamic Link from an incoming intent and keeps its URL in SharedPreferences
 * until it is cleared. checkForDeepLinks starts an asynchronous lookup and returns at once. Until
 * the success listener has saved, getDeepLink returns the earlier stored value or null. A failed
 * lookup removes any stored link. Both listeners are bound to the activity, so they are removed
 * when it stops.
 */
package com.lanvovo.android.ui.util

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.lanvovo.tompoes.util.OnResult

import timber.log.Timber

class DeepLinkHelper(private val activity: Activity, private val sharedPreferences: SharedPreferences) {

    fun checkForDeepLinks(intent: Intent): DeepLinkHelper {
        Timber.d("checkForDeepLinks() called...intent: $intent")
        val extractTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        extractTask
            .addOnSuccessListener(activity) { data ->
                OnResult<PendingDynamicLinkData?> { pendingDynamicLinkData ->
                    pendingDynamicLinkData?.link?.let {
                        saveDeepLink(it.toString())
                    }
                }.onFinish(data)
            }
            .addOnFailureListener(activity) { e ->
                clear()
                Timber.w(e, "error on extractDeepLink()")
            }
        return this
    }

    fun saveDeepLink(link: String) {
        Timber.d("saveDeepLink() called with: %s", link)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit()
            .putString(DEEP_LINK_PREF, link)
            .apply()
    }

    fun getDeepLink(): Uri? {
        val link = sharedPreferences.getString(DEEP_LINK_PREF, null)
        // A missing key and an empty string both give null.
        return if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
    }

    fun clear() {
        sharedPreferences.edit()
                .remove(DEEP_LINK_PREF)
                .apply()
        Timber.d("clear() called")
    }

    companion object {
        private const val DEEP_LINK_PREF = "DeepLinkHelper.DEEP_LINK_PREF"
    }
}
