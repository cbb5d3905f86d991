/*
 * Pairs a feature's action key with its on/off value.
 */
package com.lanvovo.android.settings.model

data class FeatureInfo(
    val action: String,
    val value: Boolean,
    val remoteFeature: Boolean = true
) {
    /**
     * Copies the key and the remoteFeature flag from the enum entry.
     */
    constructor(
        featureKey: FeatureKey,
        value: Boolean
    ): this(
        featureKey.key,
        value,
        featureKey.remoteFeature
    )
}
