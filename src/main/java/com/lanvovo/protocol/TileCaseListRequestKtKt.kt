/*
 * Builds TileCaseListRequest messages from a block. tileCaseListRequest starts every field at its
 * default, and copy starts from the receiver's values and returns a new request without altering
 * the original.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializetileCaseListRequest")
public inline fun tileCaseListRequest(block: TileCaseListRequestKt.Dsl.() -> kotlin.Unit): SpacesProto.TileCaseListRequest =
  TileCaseListRequestKt.Dsl._create(SpacesProto.TileCaseListRequest.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun SpacesProto.TileCaseListRequest.copy(block: TileCaseListRequestKt.Dsl.() -> kotlin.Unit): SpacesProto.TileCaseListRequest =
  TileCaseListRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
