/*
 * Rebuilds the case-detail screen's navigation arguments from a Bundle by checking and reading one
 * key at a time, then passing every value to the constructor. Case id, analytic context and
 * section id are required, and any missing one throws IllegalArgumentException. The two required
 * strings must also be non-null. Search terms and the message id to scroll to are optional and
 * become null when their key is absent.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CaseDetailFragmentArgs(
        val caseId: String,
        val analyticContext: String,
        val sectionId: Long,
        val searchTerms: Array<String>?,
        val scrollToMsgId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaseDetailFragmentArgs {
            // Values unparcelled from the bundle are resolved with this class's class loader.
            bundle.setClassLoader(CaseDetailFragmentArgs::class.java.classLoader)
            val __caseId : String?
            if (bundle.containsKey("case_id")) {
                __caseId = bundle.getString("case_id")
                // containsKey is also true for a key that was stored with a null value, so
                // presence and non-null are checked separately, and both failures throw.
                if (__caseId == null) {
                    throw IllegalArgumentException("Argument \"case_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"case_id\" is missing and does not have an android:defaultValue")
            }
            val __analyticContext : String?
            if (bundle.containsKey("analytic_context")) {
                __analyticContext = bundle.getString("analytic_context")
                if (__analyticContext == null) {
                    throw IllegalArgumentException("Argument \"analytic_context\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"analytic_context\" is missing and does not have an android:defaultValue")
            }
            val __sectionId : Long
            // getLong returns 0 for a missing key, so this containsKey check is what makes
            // section_id required instead of silently defaulting to zero.
            if (bundle.containsKey("section_id")) {
                __sectionId = bundle.getLong("section_id")
            } else {
                throw IllegalArgumentException("Required argument \"section_id\" is missing and does not have an android:defaultValue")
            }
            val __searchTerms : Array<String>?
            __searchTerms = if (bundle.containsKey("search_terms")) {
                bundle.getStringArray("search_terms")
            } else {
                null
            }
            val __scrollToMsgId : String?
            __scrollToMsgId = if (bundle.containsKey("scroll_to_msg_id")) {
                bundle.getString("scroll_to_msg_id")
            } else {
                null
            }
            return CaseDetailFragmentArgs(__caseId, __analyticContext, __sectionId, __searchTerms, __scrollToMsgId)
        }
    }
}
