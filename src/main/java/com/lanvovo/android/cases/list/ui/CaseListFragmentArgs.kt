/*
 * Holds the case-list screen's navigation arguments and converts them to and from an Android
 * Bundle. toBundle writes each field under a fixed string key, and fromBundle reads the same keys
 * back, so the two must stay in step: renaming a key in one without the other breaks the round
 * trip. The section id and tile details are required when reading, while active filters and
 * snackbar info fall back to null when their keys are absent.
 */
package com.lanvovo.android.cases.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.model.SnackBarInfo
import java.io.Serializable

/**
 * activeFilters and snackbarInfoOnOpen default to null, so callers may leave them out.
 */
data class CaseListFragmentArgs(
    val sectionId: Long,
    val tileDetails: TileDetails,
    val activeFilters: LongArray? = null,
    val snackbarInfoOnOpen: SnackBarInfo? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call. For object fields the Parcelable check runs first,
        // so a type that implements both interfaces is stored as Parcelable.
        val result = Bundle()
        result.putLong("section_id", this.sectionId)
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
            result.putParcelable("tile_details", this.tileDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
            result.putSerializable("tile_details", this.tileDetails as Serializable)
        } else {
            // TileDetails is required, so a type that matches neither interface makes the call
            // fail instead of dropping the field.
            throw UnsupportedOperationException(TileDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null array is still written under its key, so fromBundle finds the key and yields
        // null.
        result.putLongArray("active_filters", this.activeFilters)
        // Unlike tile details, a SnackBarInfo matching neither interface is left out without an
        // error, and fromBundle then reads it as null.
        if (Parcelable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
            result.putParcelable("snackbar_info_on_open", this.snackbarInfoOnOpen)
        } else if (Serializable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
            result.putSerializable("snackbar_info_on_open",
                    this.snackbarInfoOnOpen as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaseListFragmentArgs {
            // The class loader is needed so that Parcelable entries of app classes can be rebuilt
            // when the bundle is unparceled.
            bundle.setClassLoader(CaseListFragmentArgs::class.java.classLoader)
            val _sectionId : Long
            if (bundle.containsKey("section_id")) {
                _sectionId = bundle.getLong("section_id")
            } else {
                throw IllegalArgumentException("Required argument \"section_id\" is missing and does not have an android:defaultValue")
            }
            // Both a missing key and a key mapped to null are rejected, because the constructor
            // takes a non-null TileDetails.
            val _tileDetails : TileDetails?
            if (bundle.containsKey("tile_details")) {
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    _tileDetails = bundle.get("tile_details") as TileDetails?
                    if (_tileDetails == null) {
                        throw IllegalArgumentException("Argument \"tile_details\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TileDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tile_details\" is missing and does not have an android:defaultValue")
            }
            // This argument is optional, so an absent key gives null instead of an exception.
            val _activeFilters : LongArray?
            if (bundle.containsKey("active_filters")) {
                _activeFilters = bundle.getLongArray("active_filters")
            } else {
                _activeFilters = null
            }
            val _snackbarInfoOnOpen : SnackBarInfo?
            if (bundle.containsKey("snackbar_info_on_open")) {
                if (Parcelable::class.java.isAssignableFrom(SnackBarInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                    _snackbarInfoOnOpen = bundle.get("snackbar_info_on_open") as SnackBarInfo?
                } else {
                    throw UnsupportedOperationException(SnackBarInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _snackbarInfoOnOpen = null
            }
            return CaseListFragmentArgs(_sectionId, _tileDetails, _activeFilters, _snackbarInfoOnOpen)
        }
    }
}
