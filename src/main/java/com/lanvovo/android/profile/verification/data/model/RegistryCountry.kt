/*
 * Parcelable models of the countries and verification routes offered when verification starts.
 * Parcelize writes the nested lists, and writes each method's OIDCConfig through that class's own
 * writeToParcel.
 */
package com.lanvovo.android.profile.verification.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country's medical registries and its other ways to verify (Verification.RegistryCountry). */
@Parcelize
data class RegistryCountry(
    val countryCode: String,
    val registries: List<MedicalRegistry>,
    val noPhoto: Boolean?,
    val additionalMethods: List<VerificationMethod>?
) : Parcelable

@Parcelize
data class MedicalRegistry(val registryId: Int, val name: String) : Parcelable

@Parcelize
data class VerificationMethod(
    val type: IdType,
    val registryId: Int,
    val title: String,
    val subTitle: String?,
    val imageUrl: String?,
    val oidcConfig: OIDCConfig?
) : Parcelable

/**
 * OPEN_ID is the only type the mapper recognizes; every other protocol type becomes UNSPECIFIED.
 */
enum class IdType { UNSPECIFIED, OPEN_ID }
