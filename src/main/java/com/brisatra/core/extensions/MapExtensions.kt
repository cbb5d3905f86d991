/*
 * Picks the key with the largest or smallest value, or the largest or smallest key or value, from
 * a map; an empty map yields null.
 */
package com.brisatra.core.extensions

fun <T, U : Comparable<U>> Map<T, U>.argMax(): T? = entries.maxByOrNull { it.value }?.key

fun <T, U : Comparable<U>> Map<T, U>.argMin(): T? = entries.minByOrNull { it.value }?.key

fun <T : Comparable<T>, U> Map<T, U>.maxKey(): T? = keys.maxOrNull()

fun <T, U : Comparable<U>> Map<T, U>.maxValue(): U? = values.maxOrNull()

fun <T : Comparable<T>, U> Map<T, U>.minKey(): T? = keys.minOrNull()

fun <T, U : Comparable<U>> Map<T, U>.minValue(): U? = values.minOrNull()
