/*
 * Copies a SpacesSection's id and terms-dialog fields into a parcelable SectionDetails.
 */
@file:JvmName("SectionDetailsKt")

package com.lanvovo.android.cases.data.model

fun SpacesSection.toSectionDetails() =
    SectionDetails(this.sectionId, this.showTermsDialog, this.termsDialogHtml, this.termsDialogAccept)
