/*
 * Converts the registration protobuf messages from the bootstrap response into the app's
 * Parcelable registration models, field by field. RegistrationConfig.convertTo is the entry point
 * and calls the reminder, profession category and item converters below, so the profession tree is
 * rebuilt one category at a time along with its items.
 */
package com.lanvovo.android.registration.data.mapper

import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.profile.verification.data.mapper.convertTo
import com.lanvovo.android.registration.data.model.ProfessionCategory
import com.lanvovo.android.registration.data.model.ProfessionItem
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.data.model.RegistrationReminder
import com.lanvovo.android.util.orNull
import com.lanvovo.protocol.Protos

fun Protos.Bootstrap.Response.RegistrationConfig.convertTo(): RegistrationConfig =
    RegistrationConfig(
        reminder = reminder.convertTo(),
        experimentTag = experimentTag.orNull(),
        professionTree = professionTreeList.map { it.convertTo() },
        supportNumber = supportNumber.orNull(),
        showDoctolibLogin = showDoctolibLogin,
        consentAsScreen = consentAsScreen,
        termsData = this.termsData.convertTo(),
        authMethods = authMethodsList.map { it.convertTo() }
    )

fun Protos.Bootstrap.Response.RegistrationReminder.convertTo(): RegistrationReminder =
    RegistrationReminder(
        type = type,
        title = title,
        content = content,
        delayMs = delayMs
    )

fun Protos.Bootstrap.Response.ProfessionCategory.convertTo(): ProfessionCategory =
    ProfessionCategory(
        title = title,
        professions = professionsList.map { it.convertTo() },
        disallowInTraining = disallowInTraining,
        otherProfessionId = otherProfessionId
    )

fun Protos.Bootstrap.Response.ProfessionItem.convertTo(): ProfessionItem =
    ProfessionItem(
        professionId = professionId,
        title = title
    )
