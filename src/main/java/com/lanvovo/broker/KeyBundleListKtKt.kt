/*
 * Entry points for the KeyBundleList DSL: keyBundleList starts from an empty builder, while both
 * copy overloads start from the receiver's toBuilder() state. Untouched fields, including existing
 * bundles, are therefore kept, and only the returned message reflects the block.
 */
package com.lanvovo.broker

@kotlin.jvm.JvmName("_initializekeyBundleList")
inline fun keyBundleList(block: com.lanvovo.broker.KeyBundleListKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.KeyBundleList =
  com.lanvovo.broker.KeyBundleListKt.Dsl._create(com.lanvovo.broker.KeyProtos.KeyBundleList.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.KeyBundleList.copy(block: com.lanvovo.broker.KeyBundleListKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.KeyBundleList =
  com.lanvovo.broker.KeyBundleListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle.copy(block: com.lanvovo.broker.KeyBundleListKt.KeyBundleKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle =
  com.lanvovo.broker.KeyBundleListKt.KeyBundleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
