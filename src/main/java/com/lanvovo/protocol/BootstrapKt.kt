/*
 * Provides Kotlin helpers around the Protos.Bootstrap messages: an entry point that builds a
 * message in block form, copy functions for each nested message type, and nullable getters for
 * optional sub-messages. Each construction path wraps a protobuf builder in the matching Dsl, runs
 * the caller's block against it, then builds. The copy functions differ only in that they start
 * from toBuilder() of an existing message, so the receiver is left unchanged.
 */
package com.lanvovo.protocol

/**
 * Starts from an empty builder, so every field the block does not set keeps its protobuf default.
 * The block runs once, before the build.
 */
fun _initializebootstrap(block: BootstrapKt.Dsl.() -> Unit): Protos.Bootstrap {
	val dsl = BootstrapKt.Dsl._create(Protos.Bootstrap.newBuilder())
	dsl.block()
	return dsl._build()
}
/**
 * Returns a new message. toBuilder() seeds the builder with all current fields, the block
 * overwrites only the fields it touches, and the receiver stays as it was. The same pattern
 * repeats for each nested type below, and each has its own Dsl type so the block sees only that
 * message's fields.
 */
fun Protos.Bootstrap.copy(block: BootstrapKt.Dsl.() -> Unit): Protos.Bootstrap =
	BootstrapKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Request.copy(block: BootstrapKt.RequestKt.Dsl.() -> Unit): Protos.Bootstrap.Request =
	BootstrapKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.ModifyFeatureRequest.copy(block: BootstrapKt.ModifyFeatureRequestKt.Dsl.() -> Unit): Protos.Bootstrap.ModifyFeatureRequest =
	BootstrapKt.ModifyFeatureRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.copy(block: BootstrapKt.ResponseKt.Dsl.() -> Unit): Protos.Bootstrap.Response =
	BootstrapKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.SecurityPolicy.copy(block: BootstrapKt.ResponseKt.SecurityPolicyKt.Dsl.() -> Unit): Protos.Bootstrap.Response.SecurityPolicy =
	BootstrapKt.ResponseKt.SecurityPolicyKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.Features.copy(block: BootstrapKt.ResponseKt.FeaturesKt.Dsl.() -> Unit): Protos.Bootstrap.Response.Features =
	BootstrapKt.ResponseKt.FeaturesKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.ProfessionItem.copy(block: BootstrapKt.ResponseKt.ProfessionItemKt.Dsl.() -> Unit): Protos.Bootstrap.Response.ProfessionItem =
	BootstrapKt.ResponseKt.ProfessionItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.ProfessionCategory.copy(block: BootstrapKt.ResponseKt.ProfessionCategoryKt.Dsl.() -> Unit): Protos.Bootstrap.Response.ProfessionCategory =
	BootstrapKt.ResponseKt.ProfessionCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.AvailabilityOption.copy(block: BootstrapKt.ResponseKt.AvailabilityOptionKt.Dsl.() -> Unit): Protos.Bootstrap.Response.AvailabilityOption =
	BootstrapKt.ResponseKt.AvailabilityOptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.RegistrationReminder.copy(block: BootstrapKt.ResponseKt.RegistrationReminderKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationReminder =
	BootstrapKt.ResponseKt.RegistrationReminderKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.RegistrationConfig.copy(block: BootstrapKt.ResponseKt.RegistrationConfigKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationConfig =
	BootstrapKt.ResponseKt.RegistrationConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

fun Protos.Bootstrap.Response.RegistrationConfig.AuthMethod.copy(block: BootstrapKt.ResponseKt.RegistrationConfigKt.AuthMethodKt.Dsl.() -> Unit): Protos.Bootstrap.Response.RegistrationConfig.AuthMethod =
	BootstrapKt.ResponseKt.RegistrationConfigKt.AuthMethodKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Reading oidcConfig directly on an unset field yields the default instance, which looks the same
 * as a config that was set but left empty. Checking hasOidcConfig() first turns the unset case
 * into null. Because this extends the OrBuilder interface, it works on both messages and builders.
 */
val Protos.Bootstrap.Response.RegistrationConfig.AuthMethodOrBuilder.oidcConfigOrNull: Protos.OIDCConfig?
	get() = if (hasOidcConfig()) oidcConfig else null

val Protos.Bootstrap.Response.RegistrationConfigOrBuilder.reminderOrNull: Protos.Bootstrap.Response.RegistrationReminder?
	get() = if (hasReminder()) reminder else null

val Protos.Bootstrap.Response.RegistrationConfigOrBuilder.termsDataOrNull: Protos.Bootstrap.Response.TermsDialogData?
	get() = if (hasTermsData()) termsData else null

fun Protos.Bootstrap.Response.TermsDialogData.copy(block: BootstrapKt.ResponseKt.TermsDialogDataKt.Dsl.() -> Unit): Protos.Bootstrap.Response.TermsDialogData =
	BootstrapKt.ResponseKt.TermsDialogDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Follows the same has-check pattern for each optional sub-message of Response, so callers can use
 * ?. or ?: instead of calling hasX() themselves.
 */
val Protos.Bootstrap.ResponseOrBuilder.securityPolicyOrNull: Protos.Bootstrap.Response.SecurityPolicy?
	get() = if (hasSecurityPolicy()) securityPolicy else null

val Protos.Bootstrap.ResponseOrBuilder.featuresOrNull: Protos.Bootstrap.Response.Features?
	get() = if (hasFeatures()) features else null

val Protos.Bootstrap.ResponseOrBuilder.registrationConfigOrNull: Protos.Bootstrap.Response.RegistrationConfig?
	get() = if (hasRegistrationConfig()) registrationConfig else null

/**
 * Differs from termsDataOrNull: this reads the termsDialog field of Response, while that one reads
 * termsData of RegistrationConfig, although both hold TermsDialogData.
 */
val Protos.Bootstrap.ResponseOrBuilder.termsDialogOrNull: Protos.Bootstrap.Response.TermsDialogData?
	get() = if (hasTermsDialog()) termsDialog else null
