/*
 * Lists known feature flags by string key, each marked remote or local; getFeatureKeyForAction
 * maps an action string back to its entry.
 */
package com.lanvovo.android.settings.model

enum class FeatureKey (
    val key: String,
    val remoteFeature: Boolean = true,
    val label: String? = null
) {
    SHOW_PRISMA_TOOLTIP("show_prisma_tooltip"),
    SHOW_DOCTOLIB_INTRO("show_doctolib_intro"),
    EXP_040_KYC_CHATS_ABTEST("exp040_kyc_chats_abtest"),
    SHOW_CONTACT_SHARED_INBOX_FIELD_NUMBER("show_contact_shared_inbox_field_number"),

    /** LOCAL features - doesn't have remote option. */
    LOCAL_FEATURE_TEAMS_CASES_TAB("local_feature_teams_cases_tab", false);

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose key matches; an unknown
         * action gives null.
         */
        fun getFeatureKeyForAction(action: String): FeatureKey? = entries.firstOrNull { it.key == action }
    }
}
