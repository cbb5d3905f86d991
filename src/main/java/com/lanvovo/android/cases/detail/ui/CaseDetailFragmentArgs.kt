/*
 * Holds the navigation arguments for the case detail screen and converts them to and from a Bundle
 * under fixed string keys. toBundle writes all six fields, nulls included. fromBundle reads them
 * back and throws IllegalArgumentException when case_id, analytics_context or section_id is
 * missing, or when either of those strings is present but null. The three optional fields fall
 * back to null or false when their keys are absent, which matches the constructor defaults.
 */
package com.lanvovo.android.cases.detail.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class CaseDetailFragmentArgs(
  val caseId: String,
  val analyticsContext: String,
  val sectionId: Long,
  val searchTerms: Array<String>? = null,
  val scrollToMsgId: String? = null,
  val shouldRefreshFeed: Boolean = false
) : NavArgs {
  /**
   * These keys must match the ones fromBundle reads, and the ones
   * CaseDetailFragmentDirections.OpenCaseDetail writes, or a round trip fails on the required
   * keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("case_id", this.caseId)
    result.putString("analytics_context", this.analyticsContext)
    result.putLong("section_id", this.sectionId)
    result.putStringArray("search_terms", this.searchTerms)
    result.putString("scroll_to_msg_id", this.scrollToMsgId)
    result.putBoolean("should_refresh_feed", this.shouldRefreshFeed)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaseDetailFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its contents, before any key is read.
      bundle.setClassLoader(CaseDetailFragmentArgs::class.java.classLoader)
      val __caseId : String?
      if (bundle.containsKey("case_id")) {
        __caseId = bundle.getString("case_id")
        if (__caseId == null) {
          throw IllegalArgumentException("Argument \"case_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"case_id\" is missing and does not have an android:defaultValue")
      }
      val __analyticsContext : String?
      if (bundle.containsKey("analytics_context")) {
        __analyticsContext = bundle.getString("analytics_context")
        if (__analyticsContext == null) {
          throw IllegalArgumentException("Argument \"analytics_context\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analytics_context\" is missing and does not have an android:defaultValue")
      }
      val __sectionId : Long
      // A Long cannot be null, so the presence of the key is the only check made for this
      // argument.
      if (bundle.containsKey("section_id")) {
        __sectionId = bundle.getLong("section_id")
      } else {
        throw IllegalArgumentException("Required argument \"section_id\" is missing and does not have an android:defaultValue")
      }
      val __searchTerms : Array<String>?
      if (bundle.containsKey("search_terms")) {
        // A key that is present but maps to null gives null, the same as a missing key, so the two
        // cases cannot be told apart afterwards.
        __searchTerms = bundle.getStringArray("search_terms")
      } else {
        __searchTerms = null
      }
      val __scrollToMsgId : String?
      if (bundle.containsKey("scroll_to_msg_id")) {
        __scrollToMsgId = bundle.getString("scroll_to_msg_id")
      } else {
        __scrollToMsgId = null
      }
      val __shouldRefreshFeed : Boolean
      if (bundle.containsKey("should_refresh_feed")) {
        __shouldRefreshFeed = bundle.getBoolean("should_refresh_feed")
      } else {
        // A missing key gives false, the same value as the constructor default, so a bundle
        // without this key behaves like one built without setting it.
        __shouldRefreshFeed = false
      }
      return CaseDetailFragmentArgs(__caseId, __analyticsContext, __sectionId, __searchTerms, __scrollToMsgId, __shouldRefreshFeed)
    }
  }
}
