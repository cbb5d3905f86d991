/*
 * Turns the verification protocol's start response into the app's parcelable models.
 * StartResponse.convertTo maps each registry country through RegistryCountry.convertTo, which in
 * turn maps each extra method's OIDC settings through OIDCConfig.convertTo. Protobuf getters
 * return empty strings or default messages instead of null, and the functions below turn some of
 * these into nulls.
 */
package com.lanvovo.android.profile.verification.data.mapper

import com.lanvovo.android.profile.verification.data.model.IdType
import com.lanvovo.android.profile.verification.data.model.MedicalRegistry
import com.lanvovo.android.profile.verification.data.model.OIDCConfig
import com.lanvovo.android.profile.verification.data.model.RegistryCountry
import com.lanvovo.android.profile.verification.data.model.StartResponse
import com.lanvovo.android.profile.verification.data.model.VerificationMethod
import com.lanvovo.protocol.Protos

/** Empty strings of the response become nulls. */
fun Protos.Verification.StartResponse.convertTo() = StartResponse(
    useFlow,
    teamLanvovoId,
    ixsafenSdkToken.ifEmpty { null },
    ixsafenWorkflowRunId.ifEmpty { null },
    defaultCountry.ifEmpty { null },
    registryCountriesList.map { it.convertTo() }
)

/**
 * Each registry's id and name are copied as they are. noPhoto is always passed as a non-null
 * Boolean, so this mapper never yields null for it.
 */
fun Protos.Verification.RegistryCountry.convertTo() = RegistryCountry(
    countryCode,
    registriesList.map { MedicalRegistry(it.registryId, it.name) },
    noPhoto,
    additionalMethodsList.map {
        // The proto type is matched by enum name: a type named OPEN_ID becomes IdType.OPEN_ID, and
        // every other value, including unknown ones, becomes UNSPECIFIED. The OIDC config is
        // mapped only when the message has one set, since an unset message field would otherwise
        // read as a default instance.
        VerificationMethod(
            if (it.type.name == IdType.OPEN_ID.name) IdType.OPEN_ID else IdType.UNSPECIFIED,
            it.registryId,
            it.title,
            it.subtitle,
            it.imageUrl,
            if (it.hasOidcConfig()) it.oidcConfig.convertTo() else null
        )
    }
)

/**
 * Scopes and extra parameters go in as the proto's list and map, so configs built here never carry
 * null for them.
 */
fun Protos.OIDCConfig.convertTo() =
    OIDCConfig(discoveryUrl, clientId, redirectUri, scopesList, additionalParamsMap)
