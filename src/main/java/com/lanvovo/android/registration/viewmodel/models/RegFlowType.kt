package com.lanvovo.android.registration.viewmodel.models

/** Default asks the user for every detail; OpenId takes them from the identity provider and skips the email step. */
enum class RegFlowType { Default, OpenId }
