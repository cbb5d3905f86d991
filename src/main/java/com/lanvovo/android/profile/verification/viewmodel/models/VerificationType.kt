/*
 * One of two verification kinds, IdVerification or MedVerification.
 */
package com.lanvovo.android.profile.verification.viewmodel.models

enum class VerificationType { IdVerification, MedVerification }
