/*
 * Reads the two required integer arguments from a navigation Bundle into an immutable value. A
 * missing key is an error and is never given a default.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NetworkFragmentArgs(
  val searchScope: Int,
  val associationId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkFragmentArgs {
      // Sets the class loader before any values are read from the bundle.
      bundle.classLoader = NetworkFragmentArgs::class.java.classLoader
      val __searchScope : Int
      // The key check matters because Bundle.getInt returns 0 for an absent key, which would pass
      // silently as a real id.
      if (bundle.containsKey("search_scope")) {
        __searchScope = bundle.getInt("search_scope")
      } else {
        throw IllegalArgumentException("Required argument \"search_scope\" is missing and does not have an android:defaultValue")
      }
      val __associationId : Int
      if (bundle.containsKey("association_id")) {
        __associationId = bundle.getInt("association_id")
      } else {
        throw IllegalArgumentException("Required argument \"association_id\" is missing and does not have an android:defaultValue")
      }
      return NetworkFragmentArgs(__searchScope, __associationId)
    }
  }
}
