/*
 * Top-level entry points that build an Analytics from a fresh builder, plus copy functions that
 * rebuild any of the four message types from an existing message with a block's changes applied.
 */
@file:kotlin.jvm.JvmName("AnalyticsKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializeanalytics")
inline fun analytics(block: AnalyticsKt.Dsl.() -> Unit): AnalyticsProtos.Analytics =
  AnalyticsKt.Dsl._create(AnalyticsProtos.Analytics.newBuilder()).apply { block() }._build()

/**
 * toBuilder starts from the receiver's values and leaves the receiver unchanged; because this Dsl
 * has no accessors, the result always equals the receiver.
 */
inline fun AnalyticsProtos.Analytics.copy(block: AnalyticsKt.Dsl.() -> Unit): AnalyticsProtos.Analytics =
  AnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun AnalyticsProtos.Analytics.RegistrationProgress.copy(block: AnalyticsKt.RegistrationProgressKt.Dsl.() -> Unit): AnalyticsProtos.Analytics.RegistrationProgress =
  AnalyticsKt.RegistrationProgressKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun AnalyticsProtos.Analytics.UserAnalytic.copy(block: AnalyticsKt.UserAnalyticKt.Dsl.() -> Unit): AnalyticsProtos.Analytics.UserAnalytic =
  AnalyticsKt.UserAnalyticKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun AnalyticsProtos.Analytics.UserAnalyticList.copy(block: AnalyticsKt.UserAnalyticListKt.Dsl.() -> Unit): AnalyticsProtos.Analytics.UserAnalyticList =
  AnalyticsKt.UserAnalyticListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
