/*
 * Each form ends in the suffix variant, and that variant's body is empty.
 */
@file:JvmName("AppExtensionsKt")
@file:JvmMultifileClass

package com.lanvovo.android.util

fun Class<*>.logInitialized() = logInitialized("")

@JvmName("logInitializedOf")
fun logInitialized(clazz: Class<*>) = clazz.logInitialized()

fun Class<*>.logInitialized(suffix: String) {
}
