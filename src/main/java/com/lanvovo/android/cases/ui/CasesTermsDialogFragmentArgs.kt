/*
 * Rebuilds the terms dialog's arguments from a Bundle. fromBundle reads section_details and
 * tile_details, which must both be present and non-null, and default_case_description_placeholder,
 * which is optional. A missing or null required value throws IllegalArgumentException.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.models.SectionDetails
import com.lanvovo.android.cases.models.TileDetails
import java.io.Serializable

data class CasesTermsDialogFragmentArgs(
  val sectionDetails: SectionDetails,
  val tileDetails: TileDetails,
  val defaultCaseDescriptionPlaceholder: String? = null
) : NavArgs {
  companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): CasesTermsDialogFragmentArgs {
        // The class loader is set before any read so that custom values such as SectionDetails can
        // be unmarshalled using this app's classes.
        bundle.setClassLoader(CasesTermsDialogFragmentArgs::class.java.classLoader)
        val __sectionDetails : SectionDetails?
        if (bundle.containsKey("section_details")) {
          // The check uses the declared class. When it passes, the result of bundle.get is cast,
          // so a value of some other type stored under this key throws ClassCastException instead.
          if (Parcelable::class.java.isAssignableFrom(SectionDetails::class.java) ||
              Serializable::class.java.isAssignableFrom(SectionDetails::class.java)) {
            __sectionDetails = bundle.get("section_details") as SectionDetails?
          } else {
            throw UnsupportedOperationException("${SectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          }

          // A key that is present but holds null fails here, separately from the missing-key case
          // below.
          if (__sectionDetails == null) {
            throw IllegalArgumentException("Argument \"section_details\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"section_details\" is missing and does not have an android:defaultValue")
        }

        val __tileDetails : TileDetails?
        if (bundle.containsKey("tile_details")) {
          // This step has the same rules as section_details: the declared type is checked, the
          // value is cast, and null or missing values are rejected.
          if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) ||
              Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
            __tileDetails = bundle.get("tile_details") as TileDetails?
          } else {
            throw UnsupportedOperationException("${TileDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          }

          if (__tileDetails == null) {
            throw IllegalArgumentException("Argument \"tile_details\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"tile_details\" is missing and does not have an android:defaultValue")
        }

        val __defaultCaseDescriptionPlaceholder : String?
        if (bundle.containsKey("default_case_description_placeholder")) {
          // A key that is present with a null value and a key that is absent both give a null
          // placeholder, so the result cannot tell the two apart.
          __defaultCaseDescriptionPlaceholder = bundle.getString("default_case_description_placeholder")
        } else {
          __defaultCaseDescriptionPlaceholder = null
        }

        // Both required values passed the null checks above, so they are smart-cast to non-null
        // here.
        return CasesTermsDialogFragmentArgs(__sectionDetails, __tileDetails,
            __defaultCaseDescriptionPlaceholder)
      }
  }
}
