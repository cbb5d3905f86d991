/*
 * Builds the navigation requests that leave the cases screen. Each nested data class pairs one
 * action id from R with the arguments that action carries. A fresh Bundle is filled from the
 * class's properties each time `arguments` is read. The companion object's factory functions
 * supply default values and return each request as NavDirections. The string keys written here are
 * the only contract with the destinations, so each destination must read them back with the same
 * spelling and type.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.SectionDetails
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.model.SnackBarInfo
import com.lanvovo.android.promotion.data.model.Promotion
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its nested classes and
 * companion functions are used.
 */
class CasesFragmentDirections private constructor() {
    /**
     * Opens the case list for one section and tile. It can optionally carry active filter ids and
     * a snackbar to show on arrival.
     */
    data class OpenCaseList(
        val sectionId: Long,
        val tileDetails: TileDetails,
        val activeFilters: LongArray?,
        val snackbarInfoOnOpen: SnackBarInfo?
    ) : NavDirections {
        override val actionId: Int = R.id.open_case_list

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of `arguments`, so changes a caller makes to
                // one result never leak into the next.
                val result = Bundle()
                result.putLong("section_id", this.sectionId)
                // The check looks at the declared class, not the runtime value, so every instance
                // takes the same branch. Parcelable is tried first, so a type that implements both
                // interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putParcelable("tile_details", this.tileDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putSerializable("tile_details", this.tileDetails as Serializable)
                } else {
                    // This throws only when `arguments` is read, not when the request is built. An
                    // unsupported type therefore surfaces at navigation time.
                    throw UnsupportedOperationException(TileDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null filter array is still written, so the key is present with a null value
                // rather than missing.
                result.putLongArray("active_filters", this.activeFilters)
                // This optional argument has no throwing else branch. If SnackBarInfo were neither
                // Parcelable nor Serializable, the key would simply be left out. A null value is
                // stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                    result.putParcelable("snackbar_info_on_open", this.snackbarInfoOnOpen as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                    result.putSerializable("snackbar_info_on_open", this.snackbarInfoOnOpen as
                            Serializable?)
                }
                return result
            }
    }

    /**
     * Opens the terms step for a section. The tile, template and case id are optional.
     */
    data class OpenCasesTerms(
        val sectionDetails: SectionDetails,
        val tileDetails: TileDetails?,
        val analyticsContext: String,
        val createCaseTemplate: CreateCaseTemplate?,
        val caseId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.open_cases_terms

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SectionDetails::class.java)) {
                    result.putParcelable("section_details", this.sectionDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SectionDetails::class.java)) {
                    result.putSerializable("section_details", this.sectionDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Even though tileDetails may be null, an unsupported TileDetails type still
                // throws here. Compare createCaseTemplate below, which is silently skipped in that
                // case.
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putParcelable("tile_details", this.tileDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putSerializable("tile_details", this.tileDetails as Serializable?)
                } else {
                    throw UnsupportedOperationException(TileDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putParcelable("create_case_template", this.createCaseTemplate as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putSerializable("create_case_template", this.createCaseTemplate as
                            Serializable?)
                }
                result.putString("analytics_context", this.analyticsContext)
                // caseId is written even when null, so the destination sees the key with a null
                // value.
                result.putString("case_id", this.caseId)
                return result
            }
    }

    /**
     * Because this is a data class holding a LongArray, equals and hashCode compare preselectedIds
     * by array reference, not by contents.
     */
    data class OpenCreateCase(
        val createCaseTemplate: CreateCaseTemplate,
        val analyticsContext: String,
        val sectionId: Long,
        val tileId: Long,
        val preselectedIds: LongArray?,
        val draftTemplate: DraftTemplate?
    ) : NavDirections {
        override val actionId: Int = R.id.open_create_case

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putParcelable("create_case_template", this.createCaseTemplate as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putSerializable("create_case_template", this.createCaseTemplate as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // sectionId and tileId default to -1L in openCreateCase. Calling
                // openCreateCase(template, "ctx") therefore writes section_id -1, tile_id -1, a
                // null preselected_ids and a null draft_template.
                result.putLong("section_id", this.sectionId)
                result.putLong("tile_id", this.tileId)
                result.putString("analytics_context", this.analyticsContext)
                result.putLongArray("preselected_ids", this.preselectedIds)
                // draftTemplate is treated like the optional snackbar: it is written as null when
                // absent, and left out if its type supports neither interface.
                if (Parcelable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                    result.putParcelable("draft_template", this.draftTemplate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                    result.putSerializable("draft_template", this.draftTemplate as Serializable?)
                }
                return result
            }
    }

    /**
     * Carries only the analytics context string to the QR code info destination.
     */
    data class OpenQrCodeInfo(
        val analyticsContext: String
    ) : NavDirections {
        override val actionId: Int = R.id.open_qr_code_info

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
    }

    /**
     * All three properties have defaults, so ViewNetwork() is valid. The destination then receives
     * association_id -1, search_scope -1 and a null analytics_context.
     */
    data class ViewNetwork(
        val associationId: Int = -1,
        val searchScope: Int = -1,
        val analyticsContext: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.view_network

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putInt always writes a value, so the key is always present. The -1 default is
                // the only sign that no id was supplied.
                result.putInt("association_id", this.associationId)
                result.putInt("search_scope", this.searchScope)
                result.putString("analytics_context", this.analyticsContext)
                return result
            }
    }

    /**
     * Opens the promotion panel. The single Promotion argument is required and goes through the
     * same Parcelable-then-Serializable check, with no null handling.
     */
    data class OpenPromotionPanel(
        val promotion: Promotion
    ) : NavDirections {
        override val actionId: Int = R.id.open_promotion_panel

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
                    result.putParcelable("promotion", this.promotion as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
                    result.putSerializable("promotion", this.promotion as Serializable)
                } else {
                    throw UnsupportedOperationException(Promotion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface rather than the concrete class. Callers can
     * therefore only use actionId and arguments, not the typed properties.
     */
    companion object {
        /**
         * activeFilters and snackbarInfoOnOpen default to null, which the arguments getter still
         * writes as null entries.
         */
        fun openCaseList(
            sectionId: Long,
            tileDetails: TileDetails,
            activeFilters: LongArray? = null,
            snackbarInfoOnOpen: SnackBarInfo? = null
        ): NavDirections = OpenCaseList(
                sectionId,
                tileDetails,
                activeFilters,
                snackbarInfoOnOpen
        )

        /**
         * createCaseTemplate and caseId default to null, while tileDetails has no default and must
         * be passed, even if that value is null.
         */
        fun openCasesTerms(
            sectionDetails: SectionDetails,
            tileDetails: TileDetails?,
            analyticsContext: String,
            createCaseTemplate: CreateCaseTemplate? = null,
            caseId: String? = null
        ): NavDirections = OpenCasesTerms(
                sectionDetails,
                tileDetails,
                analyticsContext,
                createCaseTemplate,
                caseId
        )

        /**
         * The parameter order matches the constructor's, so the arguments are passed through
         * positionally without renaming.
         */
        fun openCreateCase(
            createCaseTemplate: CreateCaseTemplate,
            analyticsContext: String,
            sectionId: Long = -1L,
            tileId: Long = -1L,
            preselectedIds: LongArray? = null,
            draftTemplate: DraftTemplate? = null
        ): NavDirections = OpenCreateCase(
                createCaseTemplate,
                analyticsContext,
                sectionId,
                tileId,
                preselectedIds,
                draftTemplate
        )

        fun openQrCodeInfo(analyticsContext: String): NavDirections =
                OpenQrCodeInfo(analyticsContext)

        /**
         * The defaults here repeat the ones on ViewNetwork's constructor; if the two sets differ,
         * calls through this factory and direct constructor calls would produce different
         * arguments.
         */
        fun viewNetwork(
            associationId: Int = -1,
            searchScope: Int = -1,
            analyticsContext: String? = null
        ): NavDirections = ViewNetwork(
                associationId,
                searchScope,
                analyticsContext
        )

        /**
         * No defaults apply; the promotion passes straight through, and any type problem only
         * appears when `arguments` is read.
         */
        fun openPromotionPanel(promotion: Promotion): NavDirections =
                OpenPromotionPanel(promotion)
    }
}
