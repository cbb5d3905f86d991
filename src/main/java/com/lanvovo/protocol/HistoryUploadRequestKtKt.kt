/*
 * historyUploadRequest runs the block against a fresh builder and returns the built request. copy
 * seeds the builder from an existing request through toBuilder, so that request stays unchanged
 * and only the fields the block touches differ.
 */
@file:kotlin.jvm.JvmName("HistoryUploadRequestKtKt")

package com.lanvovo.protocol

/**
 * Builds a [HistoryProtos.HistoryUploadRequest] through the DSL.
 */
@kotlin.jvm.JvmName("-initializehistoryUploadRequest")
 public inline fun historyUploadRequest(block: com.lanvovo.protocol.HistoryUploadRequestKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryUploadRequest =
  com.lanvovo.protocol.HistoryUploadRequestKt.Dsl._create(HistoryProtos.HistoryUploadRequest.newBuilder()).apply { block() }._build()
public inline fun HistoryProtos.HistoryUploadRequest.copy(block: com.lanvovo.protocol.HistoryUploadRequestKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryUploadRequest =
  com.lanvovo.protocol.HistoryUploadRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
