/*
 * Holds the two navigation arguments of the network detail screen and rebuilds them from a Bundle.
 * It throws IllegalArgumentException when either key is absent or when analytics_context holds
 * null.
 */
package com.lanvovo.android.network.networkdetail.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NetworkDetailFragmentArgs(
    val networkId: Long,
    val analyticsContext: String
) : NavArgs {
  companion object {
    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkDetailFragmentArgs {
      // Sets the class loader before any read, which unparcelling app-defined types from a Bundle
      // needs.
      bundle.setClassLoader(NetworkDetailFragmentArgs::class.java.classLoader)
      val __networkId : Long
      if (bundle.containsKey("network_id")) {
        // The key is checked first because getLong returns 0 for a missing key, which would
        // otherwise pass silently.
        __networkId = bundle.getLong("network_id")
      } else {
        throw IllegalArgumentException("Required argument \"network_id\" is missing and does not have an android:defaultValue")
      }
      val __analyticsContext : String?
      if (bundle.containsKey("analytics_context")) {
        __analyticsContext = bundle.getString("analytics_context")
        // containsKey is true even when null was stored, so the value itself is checked as well.
        if (__analyticsContext == null) {
          throw IllegalArgumentException("Argument \"analytics_context\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analytics_context\" is missing and does not have an android:defaultValue")
      }
      return NetworkDetailFragmentArgs(__networkId, __analyticsContext)
    }
  }
}
