/*
 * Rebuilds the case list screen's arguments from the Bundle written by
 * CaseDetailFragmentDirections.OpenCaseList, using the same four keys. fromBundle is the only
 * entry point: it requires section_id and a non-null tile_details and throws
 * IllegalArgumentException if either is missing. The placeholder and filters fall back to null
 * when absent. equals, hashCode and toString then treat the result as a value.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.models.TileDetails
import java.io.Serializable
import java.util.Arrays

data class CaseListFragmentArgs(
  val sectionId: Long,
  val tileDetails: TileDetails,
  val defaultCaseDescriptionPlaceholder: String?,
  val activeFilters: LongArray?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaseListFragmentArgs {
      // Setting the app's class loader lets the Bundle resolve stored app classes such as
      // TileDetails when it unparcels them.
      bundle.setClassLoader(CaseListFragmentArgs::class.java.classLoader)
      val __sectionId : Long
      if (bundle.containsKey("section_id")) {
        __sectionId = bundle.getLong("section_id")
      } else {
        throw IllegalArgumentException("Required argument \"section_id\" is missing and does not have an android:defaultValue")
      }
      val __tileDetails : TileDetails?
      if (bundle.containsKey("tile_details")) {
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
          // bundle.get returns the stored object untyped, so the cast throws ClassCastException if
          // something other than a TileDetails sits under this key.
          __tileDetails = bundle.get("tile_details") as TileDetails?
        } else {
          throw UnsupportedOperationException(TileDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey alone does not rule out a stored null, so a present but null tile is
        // rejected separately.
        if (__tileDetails == null) {
          throw IllegalArgumentException("Argument \"tile_details\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tile_details\" is missing and does not have an android:defaultValue")
      }
      val __defaultCaseDescriptionPlaceholder : String?
      if (bundle.containsKey("default_case_description_placeholder")) {
        // getString returns null both for a stored null and for a non-string value, so these cases
        // look the same as a missing key.
        __defaultCaseDescriptionPlaceholder = bundle.getString("default_case_description_placeholder")
      } else {
        __defaultCaseDescriptionPlaceholder = null
      }
      val __activeFilters : LongArray?
      if (bundle.containsKey("active_filters")) {
        __activeFilters = bundle.getLongArray("active_filters")
      } else {
        __activeFilters = null
      }
      return CaseListFragmentArgs(__sectionId, __tileDetails, __defaultCaseDescriptionPlaceholder,
          __activeFilters)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CaseListFragmentArgs) return false
    if (sectionId != other.sectionId) return false
    if (tileDetails != other.tileDetails) return false
    if (defaultCaseDescriptionPlaceholder != other.defaultCaseDescriptionPlaceholder) return false
    // arrays are compared by reference
    if (activeFilters != other.activeFilters) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked example: sectionId 3 starts at 3, becomes 93 plus the tile's hash, and each later
    // field multiplies the running value by 31 before adding its own hash.
    var result = sectionId.hashCode()
    result = 31 * result + tileDetails.hashCode()
    result = 31 * result + (defaultCaseDescriptionPlaceholder?.hashCode() ?: 0)
    result = 31 * result + Arrays.hashCode(activeFilters)
    return result
  }

  override fun toString(): String {
    return "CaseListFragmentArgs(sectionId=$sectionId, tileDetails=$tileDetails, defaultCaseDescriptionPlaceholder=$defaultCaseDescriptionPlaceholder, activeFilters=${Arrays.toString(activeFilters)})"
  }
}
