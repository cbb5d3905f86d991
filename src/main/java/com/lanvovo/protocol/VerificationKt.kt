/*
 * Provides the same builder-block construction for the Verification message and its nested
 * messages. The verification function starts from an empty builder, and each copy starts from the
 * receiver's toBuilder. Each one passes the builder through the matching Dsl type's _create, runs
 * the block, then calls _build for a new message. One extension property also reads an optional
 * nested field as a nullable value.
 */
package com.lanvovo.protocol

@JvmName("_initializeverification")
inline fun verification(block: VerificationKt.Dsl.() -> Unit): Protos.Verification =
  VerificationKt.Dsl._create(Protos.Verification.newBuilder()).apply { block() }._build()

inline fun Protos.Verification.copy(block: VerificationKt.Dsl.() -> Unit): Protos.Verification =
  VerificationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.MedicalRegistry.copy(block: VerificationKt.MedicalRegistryKt.Dsl.() -> Unit): Protos.Verification.MedicalRegistry =
  VerificationKt.MedicalRegistryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.RegistryCountry.copy(block: VerificationKt.RegistryCountryKt.Dsl.() -> Unit): Protos.Verification.RegistryCountry =
  VerificationKt.RegistryCountryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.RegistryCountry.RTPVerificationMethod.copy(block: VerificationKt.RegistryCountryKt.RTPVerificationMethodKt.Dsl.() -> Unit): Protos.Verification.RegistryCountry.RTPVerificationMethod =
  VerificationKt.RegistryCountryKt.RTPVerificationMethodKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * For a message field, the plain oidcConfig getter returns a default instance when the field is
 * unset, so hasOidcConfig is checked first to turn that case into null. Because the receiver is an
 * OrBuilder, this works on both built messages and builders.
 */
val Protos.Verification.RegistryCountry.RTPVerificationMethodOrBuilder.oidcConfigOrNull: Protos.OIDCConfig?
  get() = if (hasOidcConfig()) oidcConfig else null

inline fun Protos.Verification.StartRequest.copy(block: VerificationKt.StartRequestKt.Dsl.() -> Unit): Protos.Verification.StartRequest =
  VerificationKt.StartRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.StartResponse.copy(block: VerificationKt.StartResponseKt.Dsl.() -> Unit): Protos.Verification.StartResponse =
  VerificationKt.StartResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.MedicalRegistrationResult.copy(block: VerificationKt.MedicalRegistrationResultKt.Dsl.() -> Unit): Protos.Verification.MedicalRegistrationResult =
  VerificationKt.MedicalRegistrationResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun Protos.Verification.IxsafenResult.copy(block: VerificationKt.IxsafenResultKt.Dsl.() -> Unit): Protos.Verification.IxsafenResult =
  VerificationKt.IxsafenResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
