/*
 * Describes three navigation actions that leave the terms dialog. Each is a NavDirections value
 * that pairs a fixed action id with a Bundle built on demand. Callers use the companion factories,
 * which fill in defaults and return only the interface type, and the navigation controller then
 * reads actionId and arguments. Each arguments getter writes keys whose names must match what its
 * destination reads. hashCode and toString treat LongArray fields by content.
 */
package com.lanvovo.android.cases.terms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.model.SnackBarInfo
import java.io.Serializable

/**
 * The private constructor means the outer class only groups the nested actions and the companion
 * factories.
 */
class CasesTermsDialogFragmentDirections private constructor() {
    class OpenCasesList(
        val sectionId: Long,
        val tileDetails: TileDetails,
        val activeFilters: LongArray?,
        val snackbarInfoOnOpen: SnackBarInfo?
    ) : NavDirections {
        /**
         * This resource id is fixed for the class and does not depend on field values.
         */
        override val actionId: Int get() = R.id.openCasesList

        /**
         * Each access builds a new Bundle. section_id and tile_details are always written, and
         * active_filters may be stored as null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("section_id", this.sectionId)
            // The branch is chosen from the TileDetails class, not the instance. If that class is
            // neither Parcelable nor Serializable, every access throws.
            if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                result.putParcelable("tile_details", this.tileDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                result.putSerializable("tile_details", this.tileDetails as Serializable)
            } else {
                throw UnsupportedOperationException(TileDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putLongArray("active_filters", this.activeFilters)
            // There is no else branch here. If SnackBarInfo is neither Parcelable nor
            // Serializable, the snackbar_info_on_open key is left out without an error.
            if (Parcelable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                result.putParcelable("snackbar_info_on_open", this.snackbarInfoOnOpen as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                result.putSerializable("snackbar_info_on_open", this.snackbarInfoOnOpen as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenCasesList) return false
            if (this.sectionId != other.sectionId) return false
            if (this.tileDetails != other.tileDetails) return false
            if (this.activeFilters != other.activeFilters) return false
            if (this.snackbarInfoOnOpen != other.snackbarInfoOnOpen) return false
            return true
        }

        /**
         * Combines fields with the multiplier 31 in declaration order. A null field adds 0 before
         * the next multiplication.
         */
        override fun hashCode(): Int {
            var result = this.sectionId.hashCode()
            result = 31 * result + tileDetails.hashCode()
            // contentHashCode hashes the array elements, so two distinct arrays with equal
            // contents give the same value.
            result = 31 * result + (activeFilters?.contentHashCode() ?: 0)
            result = 31 * result + (snackbarInfoOnOpen?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the elements rather than the array's identity.
         */
        override fun toString(): String {
            return "OpenCasesList(" +
                    "sectionId=${this.sectionId}, " +
                    "tileDetails=$tileDetails, " +
                    "activeFilters=${this.activeFilters?.contentToString()}, " +
                    "snackbarInfoOnOpen=${this.snackbarInfoOnOpen})"
        }
    }

    class OpenCreateCase(
        val createCaseTemplate: CreateCaseTemplate,
        val analyticsContext: String,
        val sectionId: Long,
        val tileId: Long,
        val preselectedIds: LongArray?,
        val draftTemplate: DraftTemplate?
    ) : NavDirections {
        override val actionId: Int get() = R.id.open_create_case

        /**
         * create_case_template is required and throws if its class can be stored neither way.
         * draft_template is skipped in that case, like the snackbar above.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                result.putParcelable("create_case_template", this.createCaseTemplate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                result.putSerializable("create_case_template", this.createCaseTemplate as Serializable)
            } else {
                throw UnsupportedOperationException(CreateCaseTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both ids are stored even at the factory default of -1, so the destination always
            // finds the section_id and tile_id keys.
            result.putLong("section_id", this.sectionId)
            result.putLong("tile_id", this.tileId)
            result.putString("analytics_context", this.analyticsContext)
            // Null is stored as is, so the key exists even when no ids were preselected.
            result.putLongArray("preselected_ids", this.preselectedIds)
            if (Parcelable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                result.putParcelable("draft_template", this.draftTemplate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                result.putSerializable("draft_template", this.draftTemplate as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenCreateCase) return false
            if (this.createCaseTemplate != other.createCaseTemplate) return false
            if (this.analyticsContext != other.analyticsContext) return false
            if (this.sectionId != other.sectionId) return false
            if (this.tileId != other.tileId) return false
            if (this.preselectedIds != other.preselectedIds) return false
            if (this.draftTemplate != other.draftTemplate) return false
            return true
        }

        override fun hashCode(): Int {
            // Same scheme as OpenCasesList: six fields folded with 31, arrays by content, nulls as
            // 0.
            var result = this.createCaseTemplate.hashCode()
            result = 31 * result + analyticsContext.hashCode()
            result = 31 * result + this.sectionId.hashCode()
            result = 31 * result + this.tileId.hashCode()
            result = 31 * result + (preselectedIds?.contentHashCode() ?: 0)
            result = 31 * result + (draftTemplate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenCreateCase(" +
                    "createCaseTemplate=$createCaseTemplate, " +
                    "analyticsContext=$analyticsContext, " +
                    "sectionId=${this.sectionId}, " +
                    "tileId=${this.tileId}, " +
                    "preselectedIds=${this.preselectedIds?.contentToString()}, " +
                    "draftTemplate=$draftTemplate)"
        }
    }

    /**
     * Every field has a default, so ViewNetwork() alone is a complete action.
     */
    class ViewNetwork(
        val associationId: Int = 0,
        val searchScope: Int = -1,
        val analyticsContext: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.view_network

        /**
         * All three keys are always written, and analytics_context may be stored as null.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("association_id", this.associationId)
            result.putInt("search_scope", this.searchScope)
            result.putString("analytics_context", this.analyticsContext)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewNetwork) return false
            if (this.associationId != other.associationId) return false
            if (this.searchScope != other.searchScope) return false
            if (this.analyticsContext != other.analyticsContext) return false
            return true
        }

        /**
         * With all defaults, associationId gives 0, searchScope gives 31*0 + (-1) = -1, and the
         * null analyticsContext gives 31*(-1) + 0 = -31.
         */
        override fun hashCode(): Int {
            var result = associationId.hashCode()
            result = 31 * result + this.searchScope.hashCode()
            result = 31 * result + (analyticsContext?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewNetwork(" +
                    "associationId=${this.associationId}, " +
                    "searchScope=${this.searchScope}, " +
                    "analyticsContext=${this.analyticsContext})"
        }
    }

    companion object {
        /**
         * The factories return the NavDirections interface, so callers do not depend on the nested
         * classes. Only sectionId and tileDetails must be supplied here.
         */
        fun openCasesList(
            sectionId: Long,
            tileDetails: TileDetails,
            activeFilters: LongArray? = null,
            snackbarInfoOnOpen: SnackBarInfo? = null
        ): NavDirections = OpenCasesList(sectionId, tileDetails, activeFilters, snackbarInfoOnOpen)

        /**
         * These defaults repeat those of the ViewNetwork constructor.
         */
        fun viewNetwork(
            associationId: Int = 0,
            searchScope: Int = -1,
            analyticsContext: String? = null
        ): NavDirections = ViewNetwork(associationId, searchScope, analyticsContext)

        /**
         * Unlike viewNetwork, analyticsContext has no default here. The ids default to -1, and
         * those values still go into the bundle.
         */
        fun openCreateCase(
            createCaseTemplate: CreateCaseTemplate,
            analyticsContext: String,
            sectionId: Long = -1,
            tileId: Long = -1,
            preselectedIds: LongArray? = null,
            draftTemplate: DraftTemplate? = null
        ): NavDirections = OpenCreateCase(createCaseTemplate, analyticsContext, sectionId, tileId, preselectedIds, draftTemplate)
    }
}
