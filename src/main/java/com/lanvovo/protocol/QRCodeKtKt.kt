/*
 * Top-level functions that build a QRCode from an empty builder, or derive modified copies of
 * QRCode, ScanRequest and ScanResponse messages from existing ones.
 */
@file:kotlin.jvm.JvmName("QRCodeKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializeqRCode")
inline fun qRCode(block: QRCodeKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode =
  QRCodeKt.Dsl._create(com.lanvovo.protocol.ContactsProto.QRCode.newBuilder()).apply { block() }._build()
/**
 * Copying starts from toBuilder. For example, copying a QRCode whose iterations is 5 with a block
 * that sets only token gives a result that still has iterations 5.
 */
public inline fun com.lanvovo.protocol.ContactsProto.QRCode.copy(block: QRCodeKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode =
  QRCodeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The original ScanRequest is left unchanged, and only the fields written in the block differ in
 * the result.
 */
public inline fun com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest.copy(block: QRCodeKt.ScanRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest =
  QRCodeKt.ScanRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse.copy(block: QRCodeKt.ScanResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse =
  QRCodeKt.ScanResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
