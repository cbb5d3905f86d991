/*
 * Holds the navigation arguments of the attachments view pager and rebuilds them from either a
 * Bundle or a SavedStateHandle. attachment_position and attachments_details are required, and
 * either path throws IllegalArgumentException when one of them is missing or null.
 * show_forward_to_user_option and is_pc_case default to false when absent. Both factories read the
 * same keys, so a key renamed in one must be renamed in the other.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvovo.android.model.media.AttachmentDetails

data class AttachmentsViewPagerFragmentArgs(
    val attachmentPosition: Int,
    val attachmentsDetails: Array<AttachmentDetails>,
    val showForwardToUserOption: Boolean,
    val isPcCase: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttachmentsViewPagerFragmentArgs {
            // Points the Bundle at this class's loader so the AttachmentDetails parcelables inside
            // it can be unmarshalled.
            bundle.classLoader = AttachmentsViewPagerFragmentArgs::class.java.classLoader
            val attachmentPosition: Int
            if (bundle.containsKey("attachment_position")) {
                // getInt cannot yield null, so unlike the SavedStateHandle path no null check
                // follows.
                attachmentPosition = bundle.getInt("attachment_position")
            } else throw IllegalArgumentException("Required argument \"attachment_position\" is missing and does not have an android:defaultValue")
            val attachmentsDetails: Array<AttachmentDetails>?
            if (bundle.containsKey("attachments_details")) {
                @Suppress("DEPRECATION") val p = bundle.getParcelableArray(
                    "attachments_details"
                )
                attachmentsDetails = if (p != null) {
                    // The stored array's runtime type is Parcelable[], so elements are cast one by
                    // one into a new array, and an element of another type throws
                    // ClassCastException.
                    Array(p.size) { p[it] as AttachmentDetails }
                } else null
                if (attachmentsDetails == null) {
                    throw IllegalArgumentException("Argument \"attachments_details\" is marked as non-null but was passed a null value.")
                }
            } else throw IllegalArgumentException("Required argument \"attachments_details\" is missing and does not have an android:defaultValue")
            val showForwardToUserOption: Boolean = if (bundle.containsKey("show_forward_to_user_option")) {
                // A key that is present is read as stored; only an absent key takes the false
                // default.
                bundle.getBoolean("show_forward_to_user_option")
            } else false
            val isPcCase: Boolean = if (bundle.containsKey("is_pc_case")) {
                bundle.getBoolean("is_pc_case")
            } else false
            return AttachmentsViewPagerFragmentArgs(
                attachmentPosition, attachmentsDetails, showForwardToUserOption, isPcCase
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AttachmentsViewPagerFragmentArgs {
            val attachmentPosition: Int?
            if (savedStateHandle.contains("attachment_position")) {
                // A SavedStateHandle can hold an explicit null under a present key, which is
                // rejected here instead of being treated as absent.
                attachmentPosition = savedStateHandle["attachment_position"]
                if (attachmentPosition == null) {
                    throw IllegalArgumentException("Argument \"attachment_position\" of type integer does not support null values")
                }
            } else throw IllegalArgumentException("Required argument \"attachment_position\" is missing and does not have an android:defaultValue")
            val attachmentsDetails: Array<AttachmentDetails>?
            if (savedStateHandle.contains("attachments_details")) {
                // Casts element by element as in fromBundle; a wrong element type throws
                // ClassCastException, and a null array is rejected below.
                attachmentsDetails = savedStateHandle.get<Array<Parcelable>>("attachments_details")
                    ?.map { it as AttachmentDetails }?.toTypedArray()
                if (attachmentsDetails == null) {
                    throw IllegalArgumentException("Argument \"attachments_details\" is marked as non-null but was passed a null value")
                }
            } else throw IllegalArgumentException("Required argument \"attachments_details\" is missing and does not have an android:defaultValue")
            val showForwardToUserOption: Boolean?
            if (savedStateHandle.contains("show_forward_to_user_option")) {
                showForwardToUserOption = savedStateHandle["show_forward_to_user_option"]
                if (showForwardToUserOption == null) {
                    throw IllegalArgumentException("Argument \"show_forward_to_user_option\" of type boolean does not support null values")
                }
            } else showForwardToUserOption = false
            val isPcCase: Boolean?
            if (savedStateHandle.contains("is_pc_case")) {
                isPcCase = savedStateHandle["is_pc_case"]
                if (isPcCase == null) {
                    throw IllegalArgumentException("Argument \"is_pc_case\" of type boolean does not support null values")
                }
            } else isPcCase = false
            return AttachmentsViewPagerFragmentArgs(
                attachmentPosition, attachmentsDetails, showForwardToUserOption, isPcCase
            )
        }
    }
}
