package com.lanvovo.android.profile.verification.data.mapper

import com.lanvovo.android.registration.model.AuthMethod
import com.lanvovo.android.registration.model.AuthType
import com.lanvovo.protocol.Protos

/** A sign-in method of the bootstrap's registration config; an unknown type number gives a null type. */
fun Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.convertTo() =
    AuthMethod(AuthType.entries.firstOrNull { it.number == typeValue }, name, imageUrl, id, oidcConfig.convertTo())
