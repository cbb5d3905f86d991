/*
 * Rebuilds the terms dialog's navigation arguments from a Bundle and checks each key before it
 * builds the immutable data class. fromBundle sets the class loader first. It then reads the
 * section details, tile details, create-case template, analytics context and case id in that
 * order. It throws on the first required key that is absent or on a disallowed null.
 */
package com.lanvovo.android.cases.terms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.SectionDetails
import com.lanvovo.android.cases.data.model.TileDetails
import java.io.Serializable

data class CasesTermsDialogFragmentArgs(
    val sectionDetails: SectionDetails,
    val tileDetails: TileDetails?,
    val analyticsContext: String,
    val createCaseTemplate: CreateCaseTemplate?,
    val caseId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CasesTermsDialogFragmentArgs {
            // Custom Parcelable classes can only be unparcelled through a class loader that knows
            // them, so this must run before any model value is read.
            bundle.setClassLoader(CasesTermsDialogFragmentArgs::class.java.getClassLoader())
            val sectionDetails: SectionDetails
            if (bundle.containsKey("section_details")) {
                // This check tests the model class itself, not the stored value. If the model is
                // neither Parcelable nor Serializable, every call fails even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(SectionDetails::class.java) || Serializable::class.java.isAssignableFrom(SectionDetails::class.java)) {
                    sectionDetails = bundle.get("section_details") as SectionDetails?
                        ?: throw IllegalArgumentException("Argument \"section_details\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section_details\" is missing and does not have an android:defaultValue")
            }
            // tile_details is nullable but still required. A key holding null yields null, while
            // an absent key throws, so callers must always put the key.
            val tileDetails: TileDetails?
            if (bundle.containsKey("tile_details")) {
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) || Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    tileDetails = bundle.get("tile_details") as TileDetails?
                } else {
                    throw UnsupportedOperationException(TileDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tile_details\" is missing and does not have an android:defaultValue")
            }
            // This value is optional and stays null when the key is absent.
            var createCaseTemplate: CreateCaseTemplate? = null
            if (bundle.containsKey("create_case_template")) {
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java) || Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    createCaseTemplate = bundle.get("create_case_template") as CreateCaseTemplate?
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // analytics_context is read after the model keys, so a bundle missing both
            // tile_details and analytics_context reports the tile_details error. An explicit null
            // is rejected here, unlike tile_details.
            val analyticsContext: String = if (bundle.containsKey("analytics_context")) {
                bundle.getString("analytics_context")
                    ?: throw IllegalArgumentException("Argument \"analytics_context\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"analytics_context\" is missing and does not have an android:defaultValue")
            }

            // An absent key and an explicit null both give null.
            val caseId: String? = if (bundle.containsKey("case_id")) {
                bundle.getString("case_id")
            } else {
                null
            }

            // The arguments are passed in constructor order, which differs from the order in which
            // they were read above.
            return CasesTermsDialogFragmentArgs(
                sectionDetails,
                tileDetails,
                analyticsContext,
                createCaseTemplate,
                caseId
            )
        }
    }
}
