/*
 * Describes three navigation actions leading away from the case list: topic filtering, case
 * creation and opening another case list. Callers use the companion's factory functions, which
 * fill in defaults and return a NavDirections. Each result pairs an action id from R with an
 * arguments Bundle built from its fields. The Bundle is rebuilt every time arguments is read, so
 * it always reflects the current field values and can be changed by the caller without affecting
 * the object. The keys written here must match the keys the target screens read; the OpenCaseList
 * keys are the same ones CaseListFragmentArgs.fromBundle expects.
 */
package com.lanvovo.android.cases.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import com.lanvovo.android.model.SnackBarInfo
import java.io.Serializable

/**
 * The private constructor leaves the companion functions and nested classes as the only entry
 * points.
 */
class CaseListFragmentDirections private constructor() {
    companion object {
        /**
         * When the caller passes nothing, sectionId defaults to -1 and the other optional
         * arguments default to null.
         */
        fun filterTopic(
            topicItemList: Array<TopicItem>,
            title: String,
            sectionId: Long = -1,
            tileDetails: TileDetails? = null,
            defaultCaseDescriptionPlaceholder: String? = null,
            preselectedIds: LongArray? = null
        ): NavDirections = FilterTopic(
            topicItemList,
            title,
            sectionId,
            tileDetails,
            defaultCaseDescriptionPlaceholder,
            preselectedIds)

        /**
         * sectionId and tileId both default to -1, and preselectedIds and draftTemplate default to
         * null.
         */
        fun openCreateCase(
            createCaseTemplate: CreateCaseTemplate,
            analyticsContext: String,
            sectionId: Long = -1,
            tileId: Long = -1,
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

        /**
         * sectionId and tileDetails have no defaults, matching the two arguments that
         * CaseListFragmentArgs treats as mandatory.
         */
        fun openCaseList(
            sectionId: Long,
            tileDetails: TileDetails,
            activeFilters: LongArray? = null,
            snackbarInfoOnOpen: SnackBarInfo? = null
        ): NavDirections = OpenCaseList(sectionId, tileDetails, activeFilters, snackbarInfoOnOpen)
    }

    /**
     * Only the topic list and title are required. The remaining fields may carry the -1 or null
     * defaults from filterTopic.
     */
    data class FilterTopic(
        val topicItemList: Array<TopicItem>,
        val title: String,
        val sectionId: Long,
        val tileDetails: TileDetails?,
        val defaultCaseDescriptionPlaceholder: String?,
        val preselectedIds: LongArray?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.filter_topic

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The topic items are written as one Parcelable array under topic_item_list.
                result.putParcelableArray("topic_item_list", this.topicItemList as Array<Parcelable>)
                result.putLong("section_id", this.sectionId)
                // Because tileDetails is nullable here, a TileDetails type matching neither
                // interface is simply omitted instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putParcelable("tile_details", this.tileDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putSerializable("tile_details", this.tileDetails as Serializable?)
                }
                // A null placeholder string or a null id array is still stored under its key.
                result.putString("default_case_description_placeholder",
                        this.defaultCaseDescriptionPlaceholder)
                result.putString("title", this.title)
                result.putLongArray("preselected_ids", this.preselectedIds)
                return result
            }
    }

    data class OpenCaseList(
        val sectionId: Long,
        val tileDetails: TileDetails,
        val activeFilters: LongArray?,
        val snackbarInfoOnOpen: SnackBarInfo?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.open_case_list

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Matches CaseListFragmentArgs.toBundle key for key and branch for branch. That
                // includes the exception for an unsupported TileDetails and the silent skip for an
                // unsupported SnackBarInfo.
                val result = Bundle()
                result.putLong("section_id", this.sectionId)
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putParcelable("tile_details", this.tileDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putSerializable("tile_details", this.tileDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(TileDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLongArray("active_filters", this.activeFilters)
                if (Parcelable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                    result.putParcelable("snackbar_info_on_open", this.snackbarInfoOnOpen)
                } else if (Serializable::class.java.isAssignableFrom(SnackBarInfo::class.java)) {
                    result.putSerializable("snackbar_info_on_open",
                            this.snackbarInfoOnOpen as Serializable?)
                }
                return result
            }
    }

    data class OpenCreateCase(
        val createCaseTemplate: CreateCaseTemplate,
        val analyticsContext: String,
        val sectionId: Long,
        val tileId: Long,
        val preselectedIds: LongArray?,
        val draftTemplate: DraftTemplate?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.open_create_case

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The template is required, so an unsupported type throws here. The optional draft
                // template below is only skipped in the same case.
                if (Parcelable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putParcelable("create_case_template",
                            this.createCaseTemplate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreateCaseTemplate::class.java)) {
                    result.putSerializable("create_case_template",
                            this.createCaseTemplate as Serializable)
                } else {
                    throw UnsupportedOperationException(CreateCaseTemplate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("section_id", this.sectionId)
                // The -1 defaults from openCreateCase are written unchanged, and the bundle
                // carries nothing that marks them as defaults rather than real ids.
                result.putLong("tile_id", this.tileId)
                result.putString("analytics_context", this.analyticsContext)
                result.putLongArray("preselected_ids", this.preselectedIds)
                if (Parcelable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                    // A null draft is still stored under draft_template, because both
                    // putParcelable and putSerializable accept null values.
                    result.putParcelable("draft_template", this.draftTemplate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DraftTemplate::class.java)) {
                    result.putSerializable("draft_template", this.draftTemplate as Serializable?)
                }
                return result
            }
    }
}
