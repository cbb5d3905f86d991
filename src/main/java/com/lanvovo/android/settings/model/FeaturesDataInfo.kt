/*
 * Groups string-keyed remote and local FeatureInfo maps with an optional server timestamp.
 */
package com.lanvovo.android.settings.model

data class FeaturesDataInfo(
    var serverTs: Long? = null,
    val remoteFeaturesMap: MutableMap<String, FeatureInfo> = mutableMapOf(),
    val localFeaturesMap: MutableMap<String, FeatureInfo> = mutableMapOf()
)
