/*
 * Holds four boolean flags. The defaults are an empty search query, an empty contact picker, the
 * feature off and onboarding not shown.
 */
package com.lanvovo.android.profile.group.ui.util

data class ContactSharedInboxState(
    val searchQueryIsEmpty :Boolean = true,
    val contactPickerIsEmpty:Boolean = true,
    val sharedInboxFeatureEnabled:Boolean = false,
    val onboardingWasShown:Boolean = false,
)
