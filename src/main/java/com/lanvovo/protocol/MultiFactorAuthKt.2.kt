package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializemultiFactorAuth")
public inline fun multiFactorAuth(block: MultiFactorAuthKt.Dsl.() -> Unit): Protos.MultiFactorAuth =
  MultiFactorAuthKt.Dsl._create(Protos.MultiFactorAuth.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep their current values, and the
 * receiver itself is left unchanged.
 */
public inline fun Protos.MultiFactorAuth.copy(block: MultiFactorAuthKt.Dsl.() -> Unit): Protos.MultiFactorAuth =
  MultiFactorAuthKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun Protos.MultiFactorAuth.Request.copy(block: MultiFactorAuthKt.RequestKt.Dsl.() ->
    Unit): Protos.MultiFactorAuth.Request =
  MultiFactorAuthKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun Protos.MultiFactorAuth.Response.copy(block: MultiFactorAuthKt.ResponseKt.Dsl.() ->
    Unit): Protos.MultiFactorAuth.Response =
  MultiFactorAuthKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun Protos.MultiFactorAuth.Response.Details.copy(block:
    MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl.() -> Unit): Protos.MultiFactorAuth.Response.Details =
  MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when details is unset. getDetails() alone would return the default instance, which
 * looks like an empty but present value.
 */
public val Protos.MultiFactorAuth.ResponseOrBuilder.detailsOrNull: Protos.MultiFactorAuth.Response.Details?
  get() = if (!hasDetails()) {
    null
  } else {
    getDetails()
  }
